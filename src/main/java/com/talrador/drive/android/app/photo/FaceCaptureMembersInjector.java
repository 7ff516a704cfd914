/*
 * Static helpers that assign injected analytics and preference objects straight into
 * FaceCaptureFragment fields.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class FaceCaptureMembersInjector implements MembersInjector<FaceCaptureFragment> {
  public static void injectAnalyticsManager(FaceCaptureFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The localStore argument is stored in the preferenceStore field.
   */
  public static void injectLocalStore(FaceCaptureFragment instance, DriverPreferences localStore) {
    instance.preferenceStore = localStore;
  }
}
