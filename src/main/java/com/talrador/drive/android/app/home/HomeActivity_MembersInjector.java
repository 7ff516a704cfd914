/*
 * Static setters that each copy one dependency into a HomeActivity field. These are direct field
 * writes, so those fields must stay visible to this package or this class stops compiling.
 * Arguments are stored as given, with no null check, and the setters do not depend on one
 * another's order. Method names often do not match the field or type they set, so trace a
 * dependency by its assignment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.debug.DebugFragment;
import com.talrador.drive.android.app.menu.MenuFragment;
import com.talrador.drive.android.app.token.TokenManager;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class HomeActivity_MembersInjector implements MembersInjector {
    /**
     * Each setter takes the target instance first; passing a null instance throws
     * NullPointerException at the field write.
     */
    public static void injectAnalyticsManager(HomeActivity instance, AnalyticsManager aAnalyticsManager) {
        instance.analyticsManager = aAnalyticsManager;
    }

    public static void injectBarcodeScannerRepository(HomeActivity instance,
                                                      BarcodeScannerRepository aBarcodeScannerRepository) {
        instance.barcodeScannerRepository = aBarcodeScannerRepository;
    }

    /**
     * The activity receives its DebugFragment, HomeFragment and MenuFragment instances from the
     * dependency graph through these three setters.
     */
    public static void injectDebugFragment(HomeActivity instance, DebugFragment aDebugFragment) {
        instance.debugFragment = aDebugFragment;
    }

    public static void injectHomeFragment(HomeActivity instance, HomeFragment aHomeFragment) {
        instance.homeFragment = aHomeFragment;
    }

    /**
     * Sets homePresenter from a HomeContract, despite the settings-style name.
     */
    public static void injectAppSettings(HomeActivity instance, HomeContract aHomeContract) {
        instance.homePresenter = aHomeContract;
    }

    /**
     * Fills lowPowerModeManager despite the name injectUtilities.
     */
    public static void injectUtilities(HomeActivity instance, LowPowerModeManager aLowPowerModeManager) {
        instance.lowPowerModeManager = aLowPowerModeManager;
    }

    public static void injectMenuFragment(HomeActivity instance, MenuFragment aMenuFragment) {
        instance.menuFragment = aMenuFragment;
    }

    /**
     * The NetworkConnectivityRepository lands in networkConnectivityRepository despite the
     * session-style name.
     */
    public static void injectSessionRepository(HomeActivity instance,
                                               NetworkConnectivityRepository aNetworkConnectivityRepository) {
        instance.networkConnectivityRepository = aNetworkConnectivityRepository;
    }

    /**
     * Fills notificationPreferenceStore, while injectLocalDataSource, injectLocalCache and
     * injectLocalStore below fill preferenceStore, profileStore and routeStore in that order.
     */
    public static void injectLocalFeatures(HomeActivity instance, NotificationPreferenceStore notificationPreferenceStore) {
        instance.notificationPreferenceStore = notificationPreferenceStore;
    }

    public static void injectLocalDataSource(HomeActivity instance, DriverPreferences driverPreferences) {
        instance.preferenceStore = driverPreferences;
    }

    public static void injectLocalCache(HomeActivity instance, DriverDataCache driverDataCache) {
        instance.profileStore = driverDataCache;
    }

    public static void injectRoomRepository(HomeActivity instance, TalradorRoomRepository roomRepository) {
        instance.talradorRoomRepository = roomRepository;
    }

    public static void injectLocalStore(HomeActivity instance, RouteStore routeStore) {
        instance.routeStore = routeStore;
    }

    /**
     * Like every setter here, a second call simply overwrites the earlier TokenManager; nothing
     * guards against re-injection.
     */
    public static void injectTokenManager(HomeActivity instance, TokenManager tokenManager) {
        instance.tokenManager = tokenManager;
    }

    /**
     * Stores the TalradorApi in webService.
     */
    public static void injectLogger(HomeActivity instance, TalradorApi aTalradorApi) {
        instance.webService = aTalradorApi;
    }
}
