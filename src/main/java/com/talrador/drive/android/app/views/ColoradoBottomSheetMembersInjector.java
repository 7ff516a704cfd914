/*
 * One static setter that stores the given DriverPreferences in the fragment's preferenceStore
 * field, with no null check.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class ColoradoBottomSheetMembersInjector implements MembersInjector<ColoradoBottomSheetFragment> {
  public static void injectLocalDataStore(ColoradoBottomSheetFragment instance,
      DriverPreferences driverPreferences) {
    instance.preferenceStore = driverPreferences;
  }
}
