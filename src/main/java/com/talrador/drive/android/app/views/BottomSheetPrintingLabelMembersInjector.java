/*
 * Static setter that stores the given DriverPreferences in a BottomSheetPrintingLabel's
 * package-visible preferenceStore field, with no check for null.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class BottomSheetPrintingLabelMembersInjector implements MembersInjector<BottomSheetPrintingLabel> {
  public static void injectLocalDataStore(BottomSheetPrintingLabel instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
