package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class LabelSetWarningBottomSheetMembersInjector implements MembersInjector<LabelSetWarningBottomSheetFragment> {

    /**
     * The DriverPreferences is stored in the fragment's preferenceStore field, which must stay visible in
     * this package.
     */
    public static void injectLocalDataSource(LabelSetWarningBottomSheetFragment instance,
                                             DriverPreferences localStore) {
        instance.preferenceStore = localStore;
    }
}
