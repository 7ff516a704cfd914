/*
 * Static setters that fill a SignedOutFragment with a TrackLocationApi client, a
 * TalradorRoomRepository, driver preferences and an analytics manager. Each call is a single field
 * assignment, so the calls can come in any order, and calling one again replaces the earlier
 * value.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TrackLocationApi;

import dagger.MembersInjector;

public abstract class SignedOutFragment_MembersInjector implements MembersInjector<SignedOutFragment> {
  /**
   * The trackingWebService field takes a TrackLocationApi.
   */
  public static void injectTrackingApi(SignedOutFragment instance, TrackLocationApi trackingApi) {
    instance.trackingWebService = trackingApi;
  }

  public static void injectTalradorRoomRepository(SignedOutFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    // Nothing here checks its arguments, so a null argument is stored as null.
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectPreferenceStore(SignedOutFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(SignedOutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
