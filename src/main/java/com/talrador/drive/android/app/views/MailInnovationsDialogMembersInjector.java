/*
 * Static setters that write a low-power mode manager and driver preferences directly into the
 * dialog's fields, for Dagger members injection.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

/**
 * The two setters share nothing and can run in either order; each stores its argument unchecked,
 * null included.
 */
public abstract class MailInnovationsDialogMembersInjector implements MembersInjector<MailInnovationsDialog> {
    public static void injectLowPowerModeManager(MailInnovationsDialog instance, LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    public static void injectPreferenceStore(MailInnovationsDialog instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
