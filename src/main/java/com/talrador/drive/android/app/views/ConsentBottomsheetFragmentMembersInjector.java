/*
 * Static setters that store a consent bottom sheet's preferences, cached profile data and
 * web-service client directly in its fields, for Dagger members injection.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

import api.TalradorApi;

/**
 * Holds only static methods, so it is never instantiated; each writes its argument unchecked, so a
 * null is stored as given.
 */
public abstract class ConsentBottomsheetFragmentMembersInjector implements MembersInjector<ConsentBottomsheetFragment> {
    public static void injectPreferenceStore(ConsentBottomsheetFragment instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectProfileStore(ConsentBottomsheetFragment instance, DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }

    public static void injectWebService(ConsentBottomsheetFragment instance, TalradorApi webService) {
        instance.webService = webService;
    }
}
