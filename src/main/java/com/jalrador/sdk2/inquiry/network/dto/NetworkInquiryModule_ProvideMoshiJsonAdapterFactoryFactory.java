/*
 * Supplies the set of Moshi JsonAdapter factories from NetworkInquiryModule to Dagger through a
 * single instance, which create returns from InstanceHolder. get and the static method take the
 * same route to the module.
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
public final class NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory implements Factory<Set<JsonAdapter.Factory>> {
  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideMoshiJsonAdapterFactory();
  }

  public static NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapter.Factory> provideMoshiJsonAdapterFactory() {
    // A null from NetworkInquiryModule fails here with NullPointerException instead of reaching
    // the caller. Each get repeats the module call, so nothing is cached.
    return Preconditions.checkNotNullFromProvides(NetworkInquiryModule.provideMoshiJsonAdapterFactory());
  }

  private static final class InstanceHolder {
    static final NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory INSTANCE = new NetworkInquiryModule_ProvideMoshiJsonAdapterFactoryFactory();
  }
}
