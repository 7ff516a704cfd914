/*
 * Supplies the general WebService by passing a Retrofit from its provider to the module's
 * provideWebService. The WorkerFactory factory takes this WebService as its first input.
 */
package com.talrador.drive.android.app.di.network;

import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWebServiceFactory implements Factory<WebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // A Retrofit is requested on each get; whether it is shared depends on that provider's scope.
    return provideWebService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWebServiceFactory(module, retrofitProvider);
  }

  public static WebService provideWebService(NetworkModule instance, Retrofit retrofit) {
    // Rejects a null WebService from the module with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
