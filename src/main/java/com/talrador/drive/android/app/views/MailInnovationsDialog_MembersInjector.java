package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets the injected fields of MailInnovationsDialog, one at a time; each setter writes the field directly.
 */
public final class MailInnovationsDialog_MembersInjector {
  private MailInnovationsDialog_MembersInjector() {
  }

  public static void injectPreferenceStore(MailInnovationsDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectLowPowerModeManager(MailInnovationsDialog instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
