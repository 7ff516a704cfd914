/*
 * Static setters for IdScanFragment, each assigning one dependency to one field: analytics, driver
 * preferences, the home contract, the driver data cache and the API client.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class IdScanInjector implements MembersInjector<IdScanFragment> {
  public static void setAnalyticsManager(
      IdScanFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setLocalSettings(IdScanFragment instance, DriverPreferences localSettings) {
    instance.preferenceStore = localSettings;
  }

  /**
   * The HomeContract is stored as presenter, not as a navigator field.
   */
  public static void setHomeNavigator(IdScanFragment instance, HomeContract homeNavigator) {
    instance.presenter = homeNavigator;
  }

  /**
   * The DriverDataCache goes into profileStore, while setLocalSettings above puts the
   * DriverPreferences into preferenceStore.
   */
  public static void setLocalStore(IdScanFragment instance, DriverDataCache localStore) {
    instance.profileStore = localStore;
  }

  public static void setWebService(IdScanFragment instance, TalradorApi webService) {
    // The TalradorApi is stored as webService.
    instance.webService = webService;
  }

}
