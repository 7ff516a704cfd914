/*
 * Five static setters write the analytics manager, a LocalStore, a ProfileStore, the Room
 * repository and the API client directly into fields of a FacialVerificationResultFragment. Each
 * assignment is unconditional, so null is stored as given and a repeated call replaces the
 * previous value.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.ProfileStore;

import api.TalradorApi;

import dagger.MembersInjector;

public abstract class FacialVerificationResultFragmentMembersInjector implements MembersInjector<FacialVerificationResultFragment> {

    public static void injectAnalyticsManager(FacialVerificationResultFragment instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * The LocalStore goes to preferenceStore, the field name that sibling injectors use for
     * DriverPreferences.
     */
    public static void injectLocalDataSource(FacialVerificationResultFragment instance,
                                             LocalStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * A ProfileStore here, whereas the AppSettings and OrderVerify injectors pass a
     * DriverDataCache into their profileStore fields.
     */
    public static void injectSessionStore(FacialVerificationResultFragment instance,
                                          ProfileStore profileStore) {
        instance.profileStore = profileStore;
    }

    public static void injectRepository(FacialVerificationResultFragment instance,
                                        TalradorRoomRepository talradorRoomRepository) {
        instance.talradorRoomRepository = talradorRoomRepository;
    }

    /**
     * This method takes the TalradorApi client, not a settings store, and stores it in webService.
     */
    public static void injectLocalSettings(FacialVerificationResultFragment instance,
                                           TalradorApi webService) {
        instance.webService = webService;
    }
}
