/*
 * Supplies the set of Moshi JsonAdapter factories from NetworkInquiryModule.Companion to Dagger.
 * create returns one shared instance, built when InstanceHolder is first used. get delegates to
 * the static provideMoshiJsonAdapterFactory, so both paths make the same module call.
 */
package com.jalrador.sdk2.inquiry.network.dto;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkInquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory implements Factory<Set<JsonAdapter.Factory>> {
  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideMoshiJsonAdapterFactory();
  }

  public static NetworkInquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapter.Factory> provideMoshiJsonAdapterFactory() {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // get never hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkInquiryModule.Companion.provideMoshiJsonAdapterFactory());
  }

  private static final class InstanceHolder {
    static final NetworkInquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory INSTANCE = new NetworkInquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory();
  }
}
