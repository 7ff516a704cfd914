/*
 * Supplies the OkHttp Cache, which the module builds from the Application; the OkHttp client
 * factory in this package takes it as its first input.
 */
package com.talrador.drive.android.app.di.network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideHttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is obtained from its provider on each get and passed straight to the module.
    return provideHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideHttpCacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideHttpCache(NetworkModule instance, Application application) {
    // A null Cache from the module fails here with a NullPointerException, so this binding never
    // hands OkHttp a null cache.
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
