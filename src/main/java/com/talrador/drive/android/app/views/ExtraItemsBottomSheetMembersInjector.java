/*
 * A single static setter that stores a DriverPreferences in an ExtraItemsBottomSheet's field, with
 * no null check, for Dagger members injection.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class ExtraItemsBottomSheetMembersInjector implements MembersInjector<ExtraItemsBottomSheet> {
    public static void injectPreferenceStore(ExtraItemsBottomSheet instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
