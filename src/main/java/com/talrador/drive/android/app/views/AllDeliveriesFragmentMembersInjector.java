/*
 * Two static setters write the low power mode manager and driver preferences directly into an
 * AllDeliveriesFragment, with no null checks.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class AllDeliveriesFragmentMembersInjector implements MembersInjector<AllDeliveriesFragment> {

    /**
     * Named for an app helper, yet it takes the LowPowerModeManager and fills lowPowerModeManager.
     */
    public static void injectAppHelper(AllDeliveriesFragment instance, LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    /**
     * The DriverPreferences is stored in preferenceStore.
     */
    public static void injectLocalDataSource(AllDeliveriesFragment instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
