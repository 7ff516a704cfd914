/*
 * Static setters that each place one dependency of a LoginPresenter straight into a field. They
 * assign without checking, so null arguments are stored unchanged. Several fields have names that
 * differ from their parameters, and every field type must stay assignable from the argument type.
 */
package com.talrador.drive.android.app.login;

import android.content.Context;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TalradorApi;

import kotlinx.serialization.json.Json;

import dagger.MembersInjector;

public abstract class LoginPresenterMembersInjector implements MembersInjector {
  public static void injectApiService(LoginPresenter instance, TalradorApi apiService) {
    // The API client is stored under webService, which is the field the presenter reads for it.
    instance.webService = apiService;
  }

  public static void injectLocalPreferences(LoginPresenter instance,
      DriverPreferences localPreferences) {
    instance.preferenceStore = localPreferences;
  }

  public static void injectLocalSessionStore(LoginPresenter instance,
      DriverDataCache localSessionStore) {
    // The DriverDataCache is stored in profileStore, not in a field named after the parameter.
    instance.profileStore = localSessionStore;
  }

  public static void injectRoomRepository(LoginPresenter instance,
      TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectLocalCache(LoginPresenter instance,
      NotificationPreferenceStore localCache) {
    // The NotificationPreferenceStore passed as localCache goes into notificationPreferenceStore.
    instance.notificationPreferenceStore = localCache;
  }

  public static void injectContext(LoginPresenter instance, Context context) {
    // The presenter holds whichever Context it is given, for as long as the presenter itself
    // lives.
    instance.context = context;
  }

  public static void injectAnalyticsManager(LoginPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The Json argument is stored in json, so that field's type must keep accepting
   * Json.
   */
  public static void injectResourceProvider(LoginPresenter instance, Json resourceProvider) {
    instance.json = resourceProvider;
  }
}
