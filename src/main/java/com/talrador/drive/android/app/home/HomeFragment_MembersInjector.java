/*
 * Static setters that each write one dependency into a HomeFragment field, storing arguments as
 * given with no null checks. The fields are assigned directly, so they must stay accessible from
 * this package. Setter names often differ from their targets, so the mapping noted below matters
 * when tracing a dependency.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.token.TokenManager;

import dagger.MembersInjector;

public abstract class HomeFragment_MembersInjector implements MembersInjector {
    public static void injectAnalyticsManager(HomeFragment instance, AnalyticsManager aAnalyticsManager) {
        instance.analyticsManager = aAnalyticsManager;
    }

    /**
     * The MapPosition goes into localDataSource.
     */
    public static void injectLocalPreferences(HomeFragment instance, MapPosition mapPosition) {
        instance.localDataSource = mapPosition;
    }

    /**
     * The NetworkConnectivityRepository is stored as dataRepository.
     */
    public static void injectSessionRepository(HomeFragment instance,
                                               NetworkConnectivityRepository aNetworkConnectivityRepository) {
        instance.dataRepository = aNetworkConnectivityRepository;
    }

    /**
     * DriverPreferences goes into navigationHandler, and injectAppSettings below sets presenter
     * from a HomeContract.
     */
    public static void injectLocalDataSource(HomeFragment instance, DriverPreferences driverPreferences) {
        instance.navigationHandler = driverPreferences;
    }

    public static void injectAppSettings(HomeFragment instance, HomeContract aHomeContract) {
        instance.presenter = aHomeContract;
    }

    public static void injectLocalCache(HomeFragment instance, DriverDataCache driverDataCache) {
        instance.localCache = driverDataCache;
    }

    /**
     * Like injectAnalyticsManager, this setter and the two after it write fields named after what
     * they hold.
     */
    public static void injectNotificationManager(HomeFragment instance, TalradorNotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectRoomRepository(HomeFragment instance, TalradorRoomRepository roomRepository) {
        instance.talradorRoomRepository = roomRepository;
    }

    /**
     * RouteStore lands in dataStore, while DriverDataCache, set above, lands in localCache.
     */
    public static void injectLocalStore(HomeFragment instance, RouteStore routeStore) {
        instance.dataStore = routeStore;
    }

    public static void injectTokenManager(HomeFragment instance, TokenManager tokenManager) {
        instance.tokenManager = tokenManager;
    }
}
