/*
 * Static setters that each store one dependency into a field of a MapFullScreenView: a
 * LowPowerModeManager, a DriverPreferences as consolidationStore, a DriverDataCache as
 * profileStore and a RouteStore as mapPreferences.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

/**
 * Field injection helpers for {@link MapFullScreenView}.
 */
public abstract class MapFullScreenViewInjector implements MembersInjector<MapFullScreenView> {
  /**
   * Each setter writes one field and nothing else, so they can be called in any order.
   */
  public static void injectLowPowerModeManager(MapFullScreenView instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  public static void injectConsolidationStore(MapFullScreenView instance,
      DriverPreferences consolidationStore) {
    instance.consolidationStore = consolidationStore;
  }

  public static void injectProfileStore(MapFullScreenView instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectMapPreferences(MapFullScreenView instance, RouteStore mapPreferences) {
    instance.mapPreferences = mapPreferences;
  }
}
