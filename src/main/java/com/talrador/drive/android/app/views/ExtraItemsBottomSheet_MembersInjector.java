package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Sets the injected fields of ExtraItemsBottomSheet, one at a time; each setter writes the field directly.
 */
public final class ExtraItemsBottomSheet_MembersInjector {
  private ExtraItemsBottomSheet_MembersInjector() {
  }

  public static void injectPreferenceStore(ExtraItemsBottomSheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
