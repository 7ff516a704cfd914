package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

public abstract class SecureHandoffBottomSheetMembersInjector implements MembersInjector<SecureHandoffBottomSheetFragment> {

    /**
     * The DriverDataCache is stored directly in profileStore, which must stay visible in this
     * package.
     */
    public static void injectSessionStore(SecureHandoffBottomSheetFragment instance,
                                   DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }
}
