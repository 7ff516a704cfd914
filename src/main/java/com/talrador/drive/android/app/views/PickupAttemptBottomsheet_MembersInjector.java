/*
 * Whenever injectMembers runs, sets the preferenceStore field of a PickupAttemptBottomsheet from a
 * DriverPreferences provider. It uses a static setter that other code can call to assign the field
 * without the provider.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupAttemptBottomsheet_MembersInjector
    implements MembersInjector<PickupAttemptBottomsheet> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  public PickupAttemptBottomsheet_MembersInjector(
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<PickupAttemptBottomsheet> create(
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new PickupAttemptBottomsheet_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(PickupAttemptBottomsheet instance) {
    // One provider read per injection. An exception from get() leaves preferenceStore as it was.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  public static void injectPreferenceStore(
      PickupAttemptBottomsheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
