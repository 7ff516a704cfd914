package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.ProfileStore;

import dagger.MembersInjector;

public abstract class SecureHandoffBottomSheetMembersInjector implements MembersInjector<SecureHandoffBottomSheetFragment> {

    /**
     * The ProfileStore is stored directly in profileStore, which must stay visible in this
     * package.
     */
    public static void injectSessionStore(SecureHandoffBottomSheetFragment instance,
                                   ProfileStore profileStore) {
        instance.profileStore = profileStore;
    }
}
