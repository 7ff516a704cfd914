/*
 * Supplies a GoogleApiClient to the graph. get() asks the context provider for a Context and the
 * static helper passes it to the module's provideGoogleApiClient, then throws a
 * NullPointerException if the module returns null.
 */
package com.talrador.drive.android.app.di;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideGoogleApiClientFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the context provider again and calls the module again, so reuse of one client
   * depends on the component wrapping this factory.
   */
  @Override
  public GoogleApiClient get() {
    return provideGoogleApiClient(module, contextProvider.get());
  }

  public static LocationModule_ProvideGoogleApiClientFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient provideGoogleApiClient(LocationModule instance, Context context) {
    // Only the null result is checked; any other value is passed through as the module built it.
    return Preconditions.checkNotNull(instance.provideGoogleApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
