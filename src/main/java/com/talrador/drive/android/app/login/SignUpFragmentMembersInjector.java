package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.ApiService;

import codec.JsonCodec;

import dagger.MembersInjector;

/**
 * Each setter stores its argument in the matching SignUpFragment field as given, with no null
 * check; calling again overwrites it. The fields must stay reachable from this package.
 */
public abstract class SignUpFragmentMembersInjector implements MembersInjector {
  public static void injectApiService(SignUpFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalPreferences(SignUpFragment instance,
      DriverPreferences localPreferences) {
    instance.localPreferences = localPreferences;
  }

  public static void injectRoomRepository(SignUpFragment instance,
      TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectLocalCache(SignUpFragment instance,
      NotificationPreferenceStore localCache) {
    instance.localCache = localCache;
  }

  public static void injectAnalyticsManager(SignUpFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocalSessionStore(SignUpFragment instance,
      DriverDataCache localSessionStore) {
    instance.localSessionStore = localSessionStore;
  }

  /**
   * The JsonCodec argument goes into resourceProvider; changing either type breaks this
   * assignment.
   */
  public static void injectResourceProvider(SignUpFragment instance, JsonCodec resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
