/*
 * Provides the ApolloRequestInterceptor binding: get reads a PreferenceStore from its provider and
 * passes it to the module's provideApolloRequestInterceptor, whose result must not be null. The
 * Apollo client factory in this package takes this type as one of its inputs.
 */
package com.talrador.drive.android.app.di.network;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApolloRequestInterceptorFactory implements Factory<ApolloRequestInterceptor> {
  private final NetworkModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public NetworkModule_ProvideApolloRequestInterceptorFactory(NetworkModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ApolloRequestInterceptor get() {
    // The preference store is fetched on every get rather than at construction, so the interceptor
    // receives whatever instance the provider yields at that moment.
    return provideApolloRequestInterceptor(module, preferenceStoreProvider.get());
  }

  public static NetworkModule_ProvideApolloRequestInterceptorFactory create(NetworkModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new NetworkModule_ProvideApolloRequestInterceptorFactory(module, preferenceStoreProvider);
  }

  public static ApolloRequestInterceptor provideApolloRequestInterceptor(NetworkModule instance,
      PreferenceStore preferenceStore) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApolloRequestInterceptor(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
