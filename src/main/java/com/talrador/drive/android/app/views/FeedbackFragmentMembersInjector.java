/*
 * Static setters that write the API client, preferences and analytics manager into fields of
 * FeedbackFragment, one dependency per call and in any order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  /**
   * The TalradorApi argument, named sessionManager here, is stored in the fragment's webService
   * field.
   */
  public static void injectSessionManager(FeedbackFragment instance, TalradorApi sessionManager) {
    instance.webService = sessionManager;
  }

  public static void injectLocalStore(FeedbackFragment instance, DriverPreferences localStore) {
    instance.preferenceStore = localStore;
  }

  public static void injectAnalyticsManager(FeedbackFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
