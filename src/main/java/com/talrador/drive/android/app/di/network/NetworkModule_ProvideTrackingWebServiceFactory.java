/*
 * Supplies the TrackingWebService by passing a Retrofit from its provider to the module's
 * provideTrackingWebService, which refuses a null result.
 */
package com.talrador.drive.android.app.di.network;

import com.talrador.drive.android.app.data.remote.service.TrackingWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTrackingWebServiceFactory implements Factory<TrackingWebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTrackingWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackingWebService get() {
    // The Retrofit is resolved on every get, not at construction, so creating this factory does
    // not build the network stack.
    return provideTrackingWebService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTrackingWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTrackingWebServiceFactory(module, retrofitProvider);
  }

  public static TrackingWebService provideTrackingWebService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTrackingWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
