/*
 * Static setters for ActiveRouteFragment, one per dependency, each assigning the given value
 * straight to a field of the instance with no checks. They supply the active route repository,
 * analytics, map position, low-power mode manager, driver preferences, home contract, driver data
 * cache, notification manager and Room repository. Since each setter touches a different field,
 * one setter's result never depends on another.
 */
package com.talrador.drive.android.app.route.active;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class ActiveRouteInjector implements MembersInjector<ActiveRouteFragment> {
  public static void setActiveRouteRepository(ActiveRouteFragment instance, ActiveRouteRepository activeRouteRepository) {
    instance.activeRouteRepository = activeRouteRepository;
  }

  public static void setAnalyticsManager(ActiveRouteFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The MapPosition goes into localCache, while setLocalStore below puts the DriverDataCache into
   * localStore, so "cache" and "store" swap meaning across these two setters.
   */
  public static void setLocalCache(ActiveRouteFragment instance, MapPosition localCache) {
    instance.localCache = localCache;
  }

  public static void setLowPowerModeManager(ActiveRouteFragment instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  /**
   * The DriverPreferences are kept under preferenceStore.
   */
  public static void setLocalSettings(
      ActiveRouteFragment instance, DriverPreferences localSettings) {
    instance.preferenceStore = localSettings;
  }

  /**
   * The HomeContract is stored as homeNavigator.
   */
  public static void setHomeNavigator(ActiveRouteFragment instance, HomeContract homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }

  public static void setLocalStore(ActiveRouteFragment instance, DriverDataCache localStore) {
    instance.localStore = localStore;
  }

  public static void setNotificationManager(ActiveRouteFragment instance, TalradorNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void setTalradorRepository(ActiveRouteFragment instance, TalradorRoomRepository talradorRepository) {
    // The repository is stored in talradorRoomRepository.
    instance.talradorRoomRepository = talradorRepository;
  }

}
