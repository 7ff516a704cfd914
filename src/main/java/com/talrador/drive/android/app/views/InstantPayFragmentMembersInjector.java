/*
 * Two static setters: one puts a DriverDataCache into an InstantPayFragment's localDatabase and
 * the other puts a TalradorApi into its webService. Neither checks its argument, and neither
 * method name says which field it writes.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class InstantPayFragmentMembersInjector implements MembersInjector<InstantPayFragment> {
  public static void injectLocalSettings(InstantPayFragment instance,
      DriverDataCache localDatabase) {
    instance.localDatabase = localDatabase;
  }

  public static void injectAnalyticsTracker(InstantPayFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
