/*
 * Static setters that place driver preferences, a DriverDataCache and an analytics manager into
 * BrazeMessageInboxFragment fields. Each is one plain assignment, independent of the others.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class BrazeMessageInboxFragment_MembersInjector implements MembersInjector<BrazeMessageInboxFragment> {
  public static void injectUserPreferences(BrazeMessageInboxFragment instance,
      DriverPreferences userPreferences) {
    // userPreferences is stored as preferenceStore, and appSettings below is stored as
    // profileStore.
    instance.preferenceStore = userPreferences;
  }

  public static void injectAppSettings(BrazeMessageInboxFragment instance,
      DriverDataCache appSettings) {
    instance.profileStore = appSettings;
  }

  public static void injectAnalyticsManager(BrazeMessageInboxFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
