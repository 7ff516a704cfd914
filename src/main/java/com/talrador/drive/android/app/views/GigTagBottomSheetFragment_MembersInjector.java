package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

/**
 * Sets the injected fields of GigTagBottomSheetFragment, one at a time; each setter writes the field directly.
 */
public final class GigTagBottomSheetFragment_MembersInjector {
  private GigTagBottomSheetFragment_MembersInjector() {
  }

  public static void injectAnalyticsManager(GigTagBottomSheetFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
