/*
 * Supplies the SchedulingWebService by passing a Retrofit from its provider to the module's
 * provideSchedulingWebService, which refuses a null result.
 */
package com.talrador.drive.android.app.di.network;

import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSchedulingWebServiceFactory implements Factory<SchedulingWebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSchedulingWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchedulingWebService get() {
    // Retrofit is fetched again on each get; the analytics, tracking and general web service
    // bindings consume the same Retrofit type.
    return provideSchedulingWebService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSchedulingWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSchedulingWebServiceFactory(module, retrofitProvider);
  }

  public static SchedulingWebService provideSchedulingWebService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null, so a null
    // service never reaches an injection target.
    return Preconditions.checkNotNull(instance.provideSchedulingWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
