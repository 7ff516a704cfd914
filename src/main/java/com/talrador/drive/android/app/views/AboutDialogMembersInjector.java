/*
 * Static setters that write a preferences store and a driver data cache straight into an
 * AboutDialog's fields, so those fields cannot be private.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

public abstract class AboutDialogMembersInjector implements MembersInjector<AboutDialog> {
  public static void injectPreferenceStore(AboutDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(AboutDialog instance, DriverDataCache driverDataCache) {
    instance.profileStore = driverDataCache;
  }
}
