/*
 * Exposes the module's AnalyticsWebService to Dagger: get takes a Retrofit from its provider and
 * passes it to provideAnalyticsWebService, which refuses a null result.
 */
package com.talrador.drive.android.app.di.network;

import com.talrador.drive.android.app.data.remote.service.AnalyticsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnalyticsWebServiceFactory implements Factory<AnalyticsWebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnalyticsWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsWebService get() {
    // A Retrofit is requested on each get, so whether this service shares a Retrofit with the
    // other web services depends on how that provider is scoped.
    return provideAnalyticsWebService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsWebServiceFactory(module, retrofitProvider);
  }

  public static AnalyticsWebService provideAnalyticsWebService(NetworkModule instance,
      Retrofit retrofit) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticsWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
