package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class PickupAttemptBottomsheetMembersInjector implements MembersInjector<PickupAttemptBottomsheet> {

    /**
     * The LocalStore is stored directly in preferenceStore, which must stay visible in this
     * package.
     */
    public static void injectLocalDataSource(PickupAttemptBottomsheet instance,
                                             LocalStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
