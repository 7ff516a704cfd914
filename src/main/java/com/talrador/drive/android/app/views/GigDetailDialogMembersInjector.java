/*
 * Holds static setters that assign GigDetailDialog's four dependencies straight to its fields, one
 * method per dependency, so each field must be visible within this package.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class GigDetailDialogMembersInjector implements MembersInjector<GigDetailDialog> {
  /**
   * Each setter writes its field without any null check, so a null argument simply leaves that
   * field null.
   */
  public static void injectAnalyticsManager(GigDetailDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUtils(GigDetailDialog instance, LowPowerModeManager utils) {
    instance.lowPowerModeManager = utils;
  }

  public static void injectLocalStore(GigDetailDialog instance, DriverPreferences localStore) {
    // The DriverPreferences goes into the field named preferenceStore.
    instance.preferenceStore = localStore;
  }

  /**
   * The API client is stored in the dialog's webService field.
   */
  public static void injectSessionHelper(GigDetailDialog instance, TalradorApi sessionHelper) {
    // The TalradorApi goes into the field named presenter.
    instance.webService = sessionHelper;
  }
}
