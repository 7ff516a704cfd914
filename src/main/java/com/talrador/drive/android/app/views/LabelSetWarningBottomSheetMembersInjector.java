package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class LabelSetWarningBottomSheetMembersInjector implements MembersInjector<LabelSetWarningBottomSheetFragment> {

    /**
     * The LocalStore is stored in the fragment's preferenceStore field, which must stay visible in
     * this package.
     */
    public static void injectLocalDataSource(LabelSetWarningBottomSheetFragment instance,
                                             LocalStore localStore) {
        instance.preferenceStore = localStore;
    }
}
