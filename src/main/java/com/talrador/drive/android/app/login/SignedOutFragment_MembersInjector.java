package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TrackLocationApi;

import dagger.MembersInjector;

/**
 * Static setters for SignedOutFragment, one field each. Values are written directly with no null
 * check, so the fields must stay non-private and visible from this package.
 */
public abstract class SignedOutFragment_MembersInjector implements MembersInjector<SignedOutFragment> {
  /**
   * The sessionManager field takes a TrackLocationApi.
   */
  public static void injectSessionManager(SignedOutFragment instance, TrackLocationApi sessionManager) {
    instance.trackingWebService = sessionManager;
  }

  public static void injectRepository(SignedOutFragment instance, TalradorRoomRepository repository) {
    instance.talradorRoomRepository = repository;
  }

  public static void injectUserPreferences(SignedOutFragment instance,
      DriverPreferences userPreferences) {
    instance.preferenceStore = userPreferences;
  }

  public static void injectAnalyticsManager(SignedOutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
