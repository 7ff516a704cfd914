/*
 * Static setters that write each dependency of a ConsolidationDetailDialog straight into its
 * fields, one setter per field, for Dagger members injection. The dialog receives analytics,
 * stores, connectivity, low-power, presenter and two web-service dependencies this way, and the
 * setters share no state, so they can run in any order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.home.HomeView;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import api.TalradorApi;
import api.VehicleInfoApi;

/**
 * Abstract and made only of static methods, so it is never instantiated; the direct writes need
 * the dialog's fields to stay non-private within this package.
 */
public abstract class ConsolidationDetailDialogMembersInjector implements MembersInjector<ConsolidationDetailDialog> {
    /**
     * No null check: whatever is passed, null included, is stored and replaces any earlier value.
     */
    public static void injectAnalyticsManager(ConsolidationDetailDialog instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectLocationStore(ConsolidationDetailDialog instance, MapPosition locationStore) {
        instance.locationStore = locationStore;
    }

    public static void injectLowPowerModeManager(ConsolidationDetailDialog instance, LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    public static void injectNetworkConnectivityRepository(ConsolidationDetailDialog instance, NetworkConnectivityRepository networkConnectivityRepository) {
        instance.networkConnectivityRepository = networkConnectivityRepository;
    }

    public static void injectPreferenceStore(ConsolidationDetailDialog instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectPresenter(ConsolidationDetailDialog instance, HomeView presenter) {
        instance.presenter = presenter;
    }

    public static void injectProfileStore(ConsolidationDetailDialog instance, DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }

    /**
     * The RouteStore lands in the field named localDataStore, so trace it by type rather than by
     * name.
     */
    public static void injectLocalDataStore(ConsolidationDetailDialog instance, RouteStore localDataStore) {
        instance.localDataStore = localDataStore;
    }

    /**
     * Kept apart from injectWebService, because each API object goes to its own field.
     */
    public static void injectVehicleWebService(ConsolidationDetailDialog instance, VehicleInfoApi vehicleWebService) {
        instance.vehicleWebService = vehicleWebService;
    }

    public static void injectWebService(ConsolidationDetailDialog instance, TalradorApi webService) {
        instance.webService = webService;
    }
}
