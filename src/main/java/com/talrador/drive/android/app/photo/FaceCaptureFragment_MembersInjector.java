package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Sets the injected fields of FaceCaptureFragment, one at a time; each setter writes the field directly.
 */
public final class FaceCaptureFragment_MembersInjector {
  private FaceCaptureFragment_MembersInjector() {
  }

  public static void injectAnalyticsManager(FaceCaptureFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceStore(FaceCaptureFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
