package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import dagger.Module
import dagger.Provides

/**
 * The network DTOs' Moshi adapter factories (written from its factories:
 * NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory and its Companion form): the adapter
 * that reads an InquiryField by its type.
 */
@Module
class NetworkInquiryModule {
  companion object {
    @Provides
    @JvmStatic
    fun provideMoshiJsonAdapterFactory(): Set<JsonAdapter.Factory> = setOf(InquiryField.createAdapter())
  }
}
