/*
 * Static setters that put each dependency of a HomePresenter in place after HomePresenterFactory
 * has built it with no arguments. Most of them assign a field directly, so those fields must stay
 * visible to this package, while the support chat API and the room repository go through
 * HomePresenter setters instead. Arguments are stored as given, with no null check. Method names
 * rarely describe the type being stored, so trace each dependency by its assignment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.apollo.ApolloClientController;
import com.talrador.drive.android.app.apollo.ApolloSubscriptionManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.token.AccessTokenRepository;

import api.BlockApi;
import api.DriverScorecardApi;
import api.DriverServerStatusApi;
import api.ImageUploadApi;
import api.TalradorApi;
import api.SupportChatApi;
import api.TrackLocationApi;
import api.VehicleInfoApi;

import dagger.MembersInjector;

import com.google.android.gms.location.FusedLocationProviderClient;
import kotlinx.serialization.json.Json;

public abstract class HomePresenter_MembersInjector implements MembersInjector {
    /**
     * AccessTokenRepository, ActiveRouteRepository, AnalyticsManager and ApolloSubscriptionManager
     * land in fields of matching names, while the ApolloClientController below is stored as
     * apolloClient.
     */
    public static void injectAccessTokenRepository(HomePresenter instance, AccessTokenRepository aAccessTokenRepository) {
        instance.accessTokenRepository = aAccessTokenRepository;
    }

    public static void injectActiveRouteRepository(HomePresenter instance, ActiveRouteRepository aActiveRouteRepository) {
        instance.activeRouteRepository = aActiveRouteRepository;
    }

    public static void injectAnalyticsManager(HomePresenter instance, AnalyticsManager aAnalyticsManager) {
        instance.analyticsManager = aAnalyticsManager;
    }

    public static void injectApolloClientController(HomePresenter instance, ApolloClientController aApolloClientController) {
        instance.apolloClient = aApolloClientController;
    }

    public static void injectApolloSubscriptions(HomePresenter instance, ApolloSubscriptionManager aApolloSubscriptionManager) {
        instance.apolloSubscriptionManager = aApolloSubscriptionManager;
    }

    /**
     * A DriverScorecardApi is stored as gigStore; the name injectDispatcher says nothing about it.
     */
    public static void injectDispatcher(HomePresenter instance, DriverScorecardApi gigStorer) {
        instance.gigStore = gigStorer;
    }

    /**
     * The DriverServerStatusApi is kept in cacheService.
     */
    public static void injectCoroutineScope(HomePresenter instance, DriverServerStatusApi aDriverServerStatusApi) {
        instance.cacheService = aDriverServerStatusApi;
    }

    /**
     * The fused location client from Play services becomes locationProvider.
     */
    public static void injectSchedulers(HomePresenter instance, FusedLocationProviderClient aLocationProvider) {
        instance.locationProvider = aLocationProvider;
    }

    /**
     * The ImageUploadApi is kept in routeApi.
     */
    public static void injectClock(HomePresenter instance, ImageUploadApi aImageUploadApi) {
        instance.routeApi = aImageUploadApi;
    }

    /**
     * Stores the Json in cancelGig.
     */
    public static void injectSyncCoordinator(HomePresenter instance, Json json) {
        instance.cancelGig = json;
    }

    /**
     * Note the crossover: injectLocalPreferences fills localCache with a MapPosition, while
     * injectLocalCache fills profileStore with the DriverDataCache.
     */
    public static void injectLocalPreferences(HomePresenter instance, MapPosition mapPosition) {
        instance.localCache = mapPosition;
    }

    /**
     * Uses HomePresenter's setter instead of a field write, so whatever that setter does also runs
     * during injection.
     */
    public static void injectNavigator(HomePresenter instance, SupportChatApi aSupportChatApi) {
        instance.setSupportChatApi(aSupportChatApi);
    }

    /**
     * The NetworkConnectivityRepository is held as cancelCollection.
     */
    public static void injectSessionRepository(HomePresenter instance,
                                               NetworkConnectivityRepository aNetworkConnectivityRepository) {
        instance.cancelCollection = aNetworkConnectivityRepository;
    }

    /**
     * DriverPreferences becomes localRepository.
     */
    public static void injectLocalDataSource(HomePresenter instance, DriverPreferences driverPreferences) {
        instance.localRepository = driverPreferences;
    }

    public static void injectLocalCache(HomePresenter instance, DriverDataCache driverDataCache) {
        instance.profileStore = driverDataCache;
    }

    public static void injectNotificationManager(HomePresenter instance, TalradorNotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * Like injectNavigator, this goes through a HomePresenter setter rather than assigning a
     * field.
     */
    public static void injectRoomRepository(HomePresenter instance, TalradorRoomRepository roomRepository) {
        instance.setRoomRepository(roomRepository);
    }

    /**
     * RouteStore is kept as localDatabase.
     */
    public static void injectLocalStore(HomePresenter instance, RouteStore routeStore) {
        instance.localDatabase = routeStore;
    }

    /**
     * The remaining setters store API clients: BlockApi in gigService, TrackLocationApi in
     * driverApi, VehicleInfoApi in stopApi, and TalradorApi in gigApi.
     */
    public static void injectFeatureFlags(HomePresenter instance, BlockApi aBlockApi) {
        instance.gigService = aBlockApi;
    }

    public static void injectRemoteConfig(HomePresenter instance, TrackLocationApi aTrackLocationApi) {
        instance.driverApi = aTrackLocationApi;
    }

    public static void injectTimeProvider(HomePresenter instance, VehicleInfoApi aVehicleInfoApi) {
        instance.stopApi = aVehicleInfoApi;
    }

    public static void injectLogger(HomePresenter instance, TalradorApi aTalradorApi) {
        instance.gigApi = aTalradorApi;
    }
}
