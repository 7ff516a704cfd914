/*
 * Static setters that assign an API client, a DriverDataCache and an analytics manager to
 * InstantPayPayoutFragment fields, one plain assignment each, in any order.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import api.TalradorApi;

import dagger.MembersInjector;

public abstract class InstantPayPayoutFragment_MembersInjector implements MembersInjector<InstantPayPayoutFragment> {
  public static void injectAuthService(InstantPayPayoutFragment instance, TalradorApi authService) {
    // The TalradorApi passed as authService is stored in the webService field.
    instance.webService = authService;
  }

  public static void injectAppSettings(InstantPayPayoutFragment instance, DriverDataCache appSettings) {
    instance.profileStore = appSettings;
  }

  public static void injectAnalyticsManager(InstantPayPayoutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
