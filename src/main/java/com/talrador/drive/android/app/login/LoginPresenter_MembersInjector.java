package com.talrador.drive.android.app.login;

import android.content.Context;

import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import kotlinx.serialization.json.Json;
import com.talrador.drive.android.app.data.local.DriverDataCache;

/**
 * Fills the five dependency fields of a LoginPresenter that already exists. Use it when the object
 * was not built through LoginPresenter_Factory.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_MembersInjector(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.notificationPreferenceStoreProvider = notificationPreferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Overwrites all five fields on every call, so injecting twice replaces the earlier values.
   * Providers are stored unchecked, so a null one throws a NullPointerException here, not at
   * construction.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    instance.webService = webServiceProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.notificationPreferenceStore = notificationPreferenceStoreProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on
   * MembersInjector<LoginPresenter>.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_MembersInjector(
        webServiceProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        notificationPreferenceStoreProvider,
        contextProvider);
  }

  /**
   * These static setters let LoginPresenter_Factory assign fields one at a time without holding an
   * injector. Renaming a field or making it private breaks both classes.
   */
  public static void injectWebService(LoginPresenter instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectPreferenceStore(
      LoginPresenter instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      LoginPresenter instance, TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectNotificationPreferenceStore(
      LoginPresenter instance, NotificationPreferenceStore notificationPreferenceStore) {
    instance.notificationPreferenceStore = notificationPreferenceStore;
  }

  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(LoginPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSerializer(LoginPresenter instance, Json serializer) {
    instance.json = serializer;
  }

  public static void injectSessionStore(LoginPresenter instance, DriverDataCache sessionStore) {
    instance.profileStore = sessionStore;
  }
}
