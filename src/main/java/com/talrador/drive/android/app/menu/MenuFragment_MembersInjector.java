package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

/**
 * Setters for MenuFragment's four injected fields, written directly with no null check. The fields
 * must stay reachable from this package.
 */
public abstract class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  public static void injectUserPreferences(MenuFragment instance, DriverPreferences userPreferences) {
    instance.preferenceStore = userPreferences;
  }

  public static void injectAppSettings(MenuFragment instance, DriverDataCache appSettings) {
    instance.profileStore = appSettings;
  }

  /**
   * The utils field takes a LowPowerModeManager.
   */
  public static void injectUtils(MenuFragment instance, LowPowerModeManager utils) {
    instance.lowPowerModeManager = utils;
  }

  public static void injectAnalyticsManager(MenuFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
