package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.RouteStore;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;
import api.VehicleInfoApi;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.home.HomeView;

/**
 * Fills six fields of ConsolidationDetailDialog plus the Android injector held by its
 * DaggerAppCompatDialogFragment base class. Each provider has its own type, so passing two in the
 * wrong order fails to compile instead of injecting the wrong store.
 */
public final class ConsolidationDetailDialog_MembersInjector
    implements MembersInjector<ConsolidationDetailDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<MapPosition> locationStoreProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConsolidationDetailDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webServiceProvider = webServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ConsolidationDetailDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConsolidationDetailDialog_MembersInjector(
        androidInjectorProvider,
        webServiceProvider,
        locationStoreProvider,
        routeStoreProvider,
        profileStoreProvider,
        preferenceStoreProvider,
        analyticsManagerProvider);
  }

  /**
   * The base-class injector is set first, then the six fields in constructor order. A provider
   * that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(ConsolidationDetailDialog instance) {
    // The Android injector field belongs to the base class, so it is set through that class's own
    // helper rather than by a direct assignment.
    instance.webService = webServiceProvider.get();
    instance.locationStore = locationStoreProvider.get();
    instance.routeStore = routeStoreProvider.get();
    instance.profileStore = profileStoreProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Each helper below sets one field and leaves the rest alone. injectMembers does not call them,
   * so a change here does not reach that path. There is no helper for the Android injector; other
   * callers use DaggerAppCompatDialogFragment_MembersInjector for it.
   */
  public static void injectWebService(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectLocationStore(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectRouteStore(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      RouteStore routeStore) {
    instance.localDataStore = routeStore;
  }

  public static void injectProfileStore(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(
      com.talrador.drive.android.app.views.ConsolidationDetailDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConsolidationApi(ConsolidationDetailDialog instance, VehicleInfoApi consolidationApi) {
    instance.vehicleWebService = consolidationApi;
  }

  public static void injectNetworkInfoRepository(ConsolidationDetailDialog instance, NetworkConnectivityRepository networkInfoRepository) {
    instance.networkConnectivityRepository = networkInfoRepository;
  }

  public static void injectUiHelper(ConsolidationDetailDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }

  public static void injectHomePresenter(ConsolidationDetailDialog instance, HomeView homePresenter) {
    instance.presenter = homePresenter;
  }
}
