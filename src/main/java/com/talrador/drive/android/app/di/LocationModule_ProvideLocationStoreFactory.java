/*
 * Supplies a LocationStore to the graph by calling the module's no-argument provideLocationStore.
 * It uses no providers, so get() needs only the module instance given at construction.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.data.local.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationStoreFactory implements Factory<LocationStore> {
  private final LocationModule module;

  public LocationModule_ProvideLocationStoreFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationStore get() {
    return provideLocationStore(module);
  }

  public static LocationModule_ProvideLocationStoreFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationStoreFactory(module);
  }

  /**
   * Throws a NullPointerException with a fixed message if the module returns null.
   */
  public static LocationStore provideLocationStore(LocationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
