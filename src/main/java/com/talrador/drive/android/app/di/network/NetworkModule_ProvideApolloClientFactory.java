/*
 * Builds the Apollo GraphQL client for the Dagger graph from four inputs: the OkHttp client, the
 * Apollo request and response interceptors, and the preference store. get resolves each input from
 * its provider and hands them all to the module's provideApolloClient, and the static helper of
 * the same name checks that the result is not null. Because the interceptors come from their own
 * providers, any work done to create them finishes before the client itself is built.
 */
package com.talrador.drive.android.app.di.network;

import com.apollographql.apollo.ApolloClient;
import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  /**
   * Same OkHttpClient type that the Retrofit factory in this package consumes; whether both
   * receive one instance depends on how this provider is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApolloRequestInterceptor> apolloRequestInterceptorProvider;

  private final Provider<ApolloResponseInterceptor> apolloResponseInterceptorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public NetworkModule_ProvideApolloClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApolloRequestInterceptor> apolloRequestInterceptorProvider,
      Provider<ApolloResponseInterceptor> apolloResponseInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apolloRequestInterceptorProvider = apolloRequestInterceptorProvider;
    this.apolloResponseInterceptorProvider = apolloResponseInterceptorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ApolloClient get() {
    // Arguments are evaluated left to right, so the OkHttp client is obtained first, then the
    // request and response interceptors, and the preference store last.
    return provideApolloClient(module, okHttpClientProvider.get(), apolloRequestInterceptorProvider.get(), apolloResponseInterceptorProvider.get(), preferenceStoreProvider.get());
  }

  public static NetworkModule_ProvideApolloClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApolloRequestInterceptor> apolloRequestInterceptorProvider,
      Provider<ApolloResponseInterceptor> apolloResponseInterceptorProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new NetworkModule_ProvideApolloClientFactory(module, okHttpClientProvider, apolloRequestInterceptorProvider, apolloResponseInterceptorProvider, preferenceStoreProvider);
  }

  public static ApolloClient provideApolloClient(NetworkModule instance, OkHttpClient okHttpClient,
      ApolloRequestInterceptor apolloRequestInterceptor,
      ApolloResponseInterceptor apolloResponseInterceptor,
      PreferenceStore preferenceStore) {
    // A null client from the module fails here with a NullPointerException instead of reaching the
    // code that issues GraphQL calls.
    return Preconditions.checkNotNull(instance.provideApolloClient(okHttpClient, apolloRequestInterceptor, apolloResponseInterceptor, preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
