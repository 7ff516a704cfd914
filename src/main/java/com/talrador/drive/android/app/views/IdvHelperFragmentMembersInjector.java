/*
 * Static setters that write the API client, a LocalStore and the analytics manager into fields of
 * IDVHelperFragment. Each setter handles one dependency, and they can run in any order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class IdvHelperFragmentMembersInjector implements MembersInjector<IDVHelperFragment> {
  public static void injectSessionManager(IDVHelperFragment instance, TalradorApi sessionManager) {
    instance.webService = sessionManager;
  }

  /**
   * The type here is LocalStore, not DriverPreferences as in the sibling setters, while the field
   * is still named preferenceStore.
   */
  public static void injectLocalStore(IDVHelperFragment instance, LocalStore localStore) {
    instance.preferenceStore = localStore;
  }

  public static void injectAnalyticsManager(IDVHelperFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
