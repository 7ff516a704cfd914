/*
 * Assembles the OkHttpClient from four bindings: the HTTP cache, the logging interceptor, and the
 * request and response interceptors. get pulls each one from its provider and passes them to the
 * module's provideOkhttpClient, and the static helper rejects a null result. The client it returns
 * feeds both the Retrofit factory and the Apollo client factory in this package, so the REST and
 * GraphQL paths both rest on what this binding returns.
 */
package com.talrador.drive.android.app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  /**
   * Stores the four providers only; none of them is called until get.
   */
  public NetworkModule_ProvideOkhttpClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider calls run in argument order: cache, logging, request, response. An exception from
    // one skips the rest, and the module is not called.
    return provideOkhttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get(), requestInterceptorProvider.get(), responseInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(module, cacheProvider, loggingInterceptorProvider, requestInterceptorProvider, responseInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(NetworkModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor,
      ResponseInterceptor responseInterceptor) {
    // Any null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(cache, loggingInterceptor, requestInterceptor, responseInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
