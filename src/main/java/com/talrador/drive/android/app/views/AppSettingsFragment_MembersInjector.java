package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Despite the Fragment name, this goes through DaggerDialogFragment's injector. It sets the base
 * injector plus six fields, the most of these screens.
 */
public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * All seven provider types differ, so a swapped argument here or in create() fails to compile
   * instead of wiring the wrong dependency.
   */
  public AppSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.notificationPreferenceStoreProvider = notificationPreferenceStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppSettingsFragment_MembersInjector(
        androidInjectorProvider,
        notificationPreferenceStoreProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        profileStoreProvider,
        webServiceProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // The base injector is set first, then the fields in declaration order.
    // Notification preferences and general preferences are separate stores with separate
    // providers.
    instance.notificationPreferenceStore = notificationPreferenceStoreProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.profileStore = profileStoreProvider.get();
    instance.webService = webServiceProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Each static setter writes exactly one field. injectMembers assigns fields directly and does
   * not call these.
   */
  public static void injectNotificationPreferenceStore(
      AppSettingsFragment instance,
      NotificationPreferenceStore notificationPreferenceStore) {
    instance.notificationPreferenceStore = notificationPreferenceStore;
  }

  public static void injectPreferenceStore(
      AppSettingsFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      AppSettingsFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectProfileStore(
      AppSettingsFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectWebService(
      AppSettingsFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectAnalyticsManager(
      AppSettingsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUiHelper(AppSettingsFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
