/*
 * Static setters for ReceiptPhotoFragment, each writing one dependency, namely analytics, map
 * position or driver preferences, into the matching field of the given instance.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;

import dagger.MembersInjector;

public abstract class ReceiptPhotoInjector implements MembersInjector<ReceiptPhotoFragment> {
  public static void setAnalyticsManager(
      ReceiptPhotoFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The MapPosition is written to locationStore, so the setter name does not match the field.
   */
  public static void setLocalCache(ReceiptPhotoFragment instance, MapPosition localCache) {
    instance.locationStore = localCache;
  }

  public static void setLocalSettings(ReceiptPhotoFragment instance, DriverPreferences localSettings) {
    instance.preferenceStore = localSettings;
  }

}
