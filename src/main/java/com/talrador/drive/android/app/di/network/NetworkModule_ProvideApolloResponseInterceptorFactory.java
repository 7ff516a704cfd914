/*
 * Provides the ApolloResponseInterceptor that the Apollo client factory consumes. It needs no
 * dependencies, so get only calls the module's provideApolloResponseInterceptor and checks the
 * result.
 */
package com.talrador.drive.android.app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApolloResponseInterceptorFactory implements Factory<ApolloResponseInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideApolloResponseInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApolloResponseInterceptor get() {
    return provideApolloResponseInterceptor(module);
  }

  public static NetworkModule_ProvideApolloResponseInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApolloResponseInterceptorFactory(module);
  }

  public static ApolloResponseInterceptor provideApolloResponseInterceptor(NetworkModule instance) {
    // A module returning null triggers a NullPointerException here instead of handing null to the
    // Apollo client.
    return Preconditions.checkNotNull(instance.provideApolloResponseInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
