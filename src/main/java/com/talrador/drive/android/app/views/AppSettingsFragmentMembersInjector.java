/*
 * Seven static setters each write one dependency directly into a field of an AppSettingsFragment:
 * analytics, low power mode, notification preferences, driver preferences, the driver data cache,
 * the Room repository and the API client. Method names do not follow the stored types, so wire by
 * parameter type. Nothing is null-checked, and a later call simply overwrites the field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class AppSettingsFragmentMembersInjector implements MembersInjector<AppSettingsFragment> {

    public static void injectAnalyticsManager(AppSettingsFragment instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * The app helper name hides a LowPowerModeManager, stored in lowPowerModeManager as in the
     * other injectors here.
     */
    public static void injectAppHelper(AppSettingsFragment instance,
                                       LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    /**
     * This method takes the NotificationPreferenceStore, while injectLocalDataSource takes the
     * general DriverPreferences. The two stores go to different fields and must not be swapped.
     */
    public static void injectLocalStore(AppSettingsFragment instance,
                                        NotificationPreferenceStore notificationPreferenceStore) {
        instance.notificationPreferenceStore = notificationPreferenceStore;
    }

    public static void injectLocalDataSource(AppSettingsFragment instance,
                                             DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * Takes a DriverDataCache although both the method and the field it fills, profileStore,
     * suggest a session or profile store.
     */
    public static void injectSessionStore(AppSettingsFragment instance,
                                          DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }

    /**
     * The TalradorRoomRepository is stored in roomRepository.
     */
    public static void injectRepository(AppSettingsFragment instance,
                                        TalradorRoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }

    /**
     * This method takes the TalradorApi client, not a settings store, and stores it in webService.
     */
    public static void injectLocalSettings(AppSettingsFragment instance, TalradorApi webService) {
        instance.webService = webService;
    }
}
