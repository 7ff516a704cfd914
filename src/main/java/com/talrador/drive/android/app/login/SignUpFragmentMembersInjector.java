/*
 * Static setters that each write one dependency directly into a field of a SignUpFragment. Values
 * are stored exactly as passed, nulls included. Several field names differ from their parameter
 * names, so each field must keep a type compatible with its argument.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TalradorApi;

import kotlinx.serialization.json.Json;

import dagger.MembersInjector;

public abstract class SignUpFragmentMembersInjector implements MembersInjector {
  public static void injectApiService(SignUpFragment instance, TalradorApi apiService) {
    // The API client ends up in the fragment's webService field.
    instance.webService = apiService;
  }

  public static void injectLocalPreferences(SignUpFragment instance,
      DriverPreferences localPreferences) {
    instance.preferenceStore = localPreferences;
  }

  public static void injectRoomRepository(SignUpFragment instance,
      TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectLocalCache(SignUpFragment instance,
      NotificationPreferenceStore localCache) {
    // The localCache argument fills notificationPreferenceStore.
    instance.notificationPreferenceStore = localCache;
  }

  public static void injectAnalyticsManager(SignUpFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocalSessionStore(SignUpFragment instance,
      DriverDataCache localSessionStore) {
    // The DriverDataCache passed as localSessionStore is stored in profileStore.
    instance.profileStore = localSessionStore;
  }

  /**
   * The Json argument goes into json; changing either type breaks this
   * assignment.
   */
  public static void injectResourceProvider(SignUpFragment instance, Json resourceProvider) {
    instance.json = resourceProvider;
  }
}
