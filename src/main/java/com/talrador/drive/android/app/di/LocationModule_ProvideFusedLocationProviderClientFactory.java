/*
 * Supplies a FusedLocationProviderClient to the graph by asking the context provider for a Context
 * and passing it to the module's provideFusedLocationProviderClient. The static helper does the
 * call and rejects a null result with a NullPointerException, so get() either returns a client or
 * throws.
 */
package com.talrador.drive.android.app.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideFusedLocationProviderClientFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is requested from its provider on every call, so each get() can build a new client
   * unless the component caches this factory's result.
   */
  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static LocationModule_ProvideFusedLocationProviderClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      LocationModule instance, Context context) {
    // A null from the module fails here with this fixed message.
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
