/*
 * Provides the ResponseInterceptor used by the OkHttp client factory; it has no inputs and only
 * calls the module's provideResponseInterceptor.
 */
package com.talrador.drive.android.app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideResponseInterceptorFactory implements Factory<ResponseInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideResponseInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ResponseInterceptor get() {
    return provideResponseInterceptor(module);
  }

  public static NetworkModule_ProvideResponseInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideResponseInterceptorFactory(module);
  }

  public static ResponseInterceptor provideResponseInterceptor(NetworkModule instance) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResponseInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
