package com.talrador.drive.android.app.views.support;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Sets the injected fields of GigTagActiveRouteBottomSheet, one at a time; each setter writes the field directly.
 */
public final class GigTagActiveRouteBottomSheet_MembersInjector {
  private GigTagActiveRouteBottomSheet_MembersInjector() {
  }

  public static void injectAnalyticsManager(GigTagActiveRouteBottomSheet instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceStore(GigTagActiveRouteBottomSheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
