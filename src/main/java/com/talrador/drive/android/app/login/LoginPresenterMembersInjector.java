package com.talrador.drive.android.app.login;

import android.content.Context;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.ApiService;

import codec.JsonCodec;

import dagger.MembersInjector;

/**
 * Each setter stores its argument in one presenter field as given, with no null check. A repeated
 * call overwrites the field. These fields must stay reachable from this package, or the
 * assignments stop compiling.
 */
public abstract class LoginPresenterMembersInjector implements MembersInjector {
  public static void injectApiService(LoginPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalPreferences(LoginPresenter instance,
      DriverPreferences localPreferences) {
    instance.localPreferences = localPreferences;
  }

  public static void injectLocalSessionStore(LoginPresenter instance,
      DriverDataCache localSessionStore) {
    instance.localSessionStore = localSessionStore;
  }

  public static void injectRoomRepository(LoginPresenter instance,
      TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectLocalCache(LoginPresenter instance,
      NotificationPreferenceStore localCache) {
    instance.localCache = localCache;
  }

  /**
   * The presenter holds this Context for as long as the presenter itself is kept.
   */
  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(LoginPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The JsonCodec argument is stored in resourceProvider, so that field's type must keep accepting
   * JsonCodec.
   */
  public static void injectResourceProvider(LoginPresenter instance, JsonCodec resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
