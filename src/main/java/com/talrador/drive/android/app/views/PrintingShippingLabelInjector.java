/*
 * A single static setter that writes a DriverPreferences into the preferenceStore field of a
 * PrintingShippingLabelAtKioskBottomsheet, touching nothing else.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

/**
 * Field injection helpers for {@link PrintingShippingLabelAtKioskBottomsheet}.
 */
public abstract class PrintingShippingLabelInjector implements MembersInjector<PrintingShippingLabelAtKioskBottomsheet> {
  public static void injectPreferenceStore(PrintingShippingLabelAtKioskBottomsheet instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
