/*
 * Sets the single preferenceStore field of a BottomSheetPrintingLabel, either from its provider in
 * injectMembers or from a value the caller already holds in injectPreferenceStore.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetPrintingLabel_MembersInjector implements MembersInjector<BottomSheetPrintingLabel> {
  /**
   * Typed as PreferenceStore rather than DriverPreferences as on the other screens, so it needs
   * its own binding of that type.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public BottomSheetPrintingLabel_MembersInjector(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<BottomSheetPrintingLabel> create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new BottomSheetPrintingLabel_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(BottomSheetPrintingLabel instance) {
    // Makes one provider call per injection, and a second injection replaces the field.
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  public static void injectPreferenceStore(
      BottomSheetPrintingLabel instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
