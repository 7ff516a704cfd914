/*
 * Static setters that fill four fields of VerifyIdBottomSheetFragment: the API client,
 * preferences, analytics and the driver data cache. Each call writes one reference, and the calls
 * share no state or order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class VerifyIdBottomSheetMembersInjector implements MembersInjector<VerifyIdBottomSheetFragment> {
  public static void injectSessionManager(VerifyIdBottomSheetFragment instance,
      TalradorApi sessionManager) {
    // The sessionManager argument, a TalradorApi, is stored in the fragment's webService field.
    instance.webService = sessionManager;
  }

  public static void injectLocalStore(VerifyIdBottomSheetFragment instance, DriverPreferences localStore) {
    instance.preferenceStore = localStore;
  }

  public static void injectAnalyticsManager(VerifyIdBottomSheetFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocalCache(VerifyIdBottomSheetFragment instance, DriverDataCache profileStore) {
    // The DriverDataCache goes into the field named profileStore, not a field named after the
    // type.
    instance.profileStore = profileStore;
  }
}
