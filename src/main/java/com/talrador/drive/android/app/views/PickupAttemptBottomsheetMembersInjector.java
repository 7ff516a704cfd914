package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class PickupAttemptBottomsheetMembersInjector implements MembersInjector<PickupAttemptBottomsheet> {

    /**
     * The DriverPreferences is stored directly in preferenceStore, which must stay visible in this
     * package.
     */
    public static void injectLocalDataSource(PickupAttemptBottomsheet instance,
                                             DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
