package com.talrador.drive.android.app.login;

import android.app.Application;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Fills the eight dependency fields of a LoginPresenter that already exists. Use it when the object
 * was not built through LoginPresenter_Factory.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> sessionStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<NotificationPreferenceStore> accountStoreProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Json> serializerProvider;

  public LoginPresenter_MembersInjector(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> accountStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Json> serializerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Overwrites all eight fields on every call, so injecting twice replaces the earlier values.
   * Providers are stored unchecked, so a null one throws a NullPointerException here, not at
   * construction.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectWebService(instance, webServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on
   * MembersInjector<LoginPresenter>.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> accountStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Json> serializerProvider) {
    return new LoginPresenter_MembersInjector(
        webServiceProvider,
        preferenceStoreProvider,
        sessionStoreProvider,
        talradorRoomRepositoryProvider,
        accountStoreProvider,
        applicationProvider,
        analyticsManagerProvider,
        serializerProvider);
  }

  /**
   * These static setters let LoginPresenter_Factory and the activity component assign fields one
   * at a time without holding an injector. Renaming a field or making it private breaks them.
   */
  public static void injectWebService(LoginPresenter instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectPreferenceStore(
      LoginPresenter instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * The session store is the profile cache the presenter fills after login.
   */
  public static void injectSessionStore(LoginPresenter instance, DriverDataCache sessionStore) {
    instance.profileStore = sessionStore;
  }

  public static void injectTalradorRoomRepository(
      LoginPresenter instance, TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  /**
   * The account store keeps the notification opt-outs fetched after login.
   */
  public static void injectAccountStore(
      LoginPresenter instance, NotificationPreferenceStore accountStore) {
    instance.notificationPreferenceStore = accountStore;
  }

  /**
   * The presenter holds the application as its Context for as long as the presenter is kept.
   */
  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.context = application;
  }

  public static void injectAnalyticsManager(
      LoginPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSerializer(LoginPresenter instance, Json serializer) {
    instance.json = serializer;
  }
}
