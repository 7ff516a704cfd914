/*
 * Provides the RequestInterceptor that the OkHttp client factory consumes; the module builds it
 * from the PreferenceStore and the Application. get resolves both providers and passes them to
 * provideRequestInterceptor, whose static form checks the result for null.
 */
package com.talrador.drive.android.app.di.network;

import android.app.Application;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final NetworkModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideRequestInterceptorFactory(NetworkModule module,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The preference store is resolved before the Application, matching the module method's
    // parameter order; both are fetched again on every get.
    return provideRequestInterceptor(module, preferenceStoreProvider.get(), applicationProvider.get());
  }

  public static NetworkModule_ProvideRequestInterceptorFactory create(NetworkModule module,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideRequestInterceptorFactory(module, preferenceStoreProvider, applicationProvider);
  }

  public static RequestInterceptor provideRequestInterceptor(NetworkModule instance,
      PreferenceStore preferenceStore, Application application) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRequestInterceptor(preferenceStore, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
