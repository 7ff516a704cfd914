package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies only the preference store; no android injector is set on this bottom sheet here.
 */
public final class PickupAttemptBottomsheet_MembersInjector
    implements MembersInjector<PickupAttemptBottomsheet> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PickupAttemptBottomsheet_MembersInjector(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<PickupAttemptBottomsheet> create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new PickupAttemptBottomsheet_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(PickupAttemptBottomsheet instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * Bare assignment. A null store is stored as given, and a null instance throws
   * NullPointerException.
   */
  public static void injectPreferenceStore(
      PickupAttemptBottomsheet instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
