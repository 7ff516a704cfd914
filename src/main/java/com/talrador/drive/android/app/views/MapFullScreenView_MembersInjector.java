package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.RouteStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Fills an existing MapFullScreenView with the android injector and three stores: route, profile
 * and preference.
 */
public final class MapFullScreenView_MembersInjector implements MembersInjector<MapFullScreenView> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  public MapFullScreenView_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<MapFullScreenView> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new MapFullScreenView_MembersInjector(
        androidInjectorProvider, routeStoreProvider, profileStoreProvider, preferenceStoreProvider);
  }

  /**
   * Providers are read in the order the fields are written: android injector, route store, profile
   * store, preference store. If one throws, the stores after it remain unset, so the view cannot
   * assume all three are present after a failed injection.
   */
  @Override
  public void injectMembers(MapFullScreenView instance) {
    injectRouteStore(instance, routeStoreProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * Each setter is a bare assignment with no checks. It can be called alone, for example in a
   * test, to replace one store.
   */
  public static void injectRouteStore(MapFullScreenView instance, RouteStore routeStore) {
    instance.mapPreferences = routeStore;
  }

  public static void injectProfileStore(MapFullScreenView instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectPreferenceStore(
      MapFullScreenView instance, DriverPreferences preferenceStore) {
    instance.consolidationStore = preferenceStore;
  }

  public static void injectUiHelper(MapFullScreenView instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
