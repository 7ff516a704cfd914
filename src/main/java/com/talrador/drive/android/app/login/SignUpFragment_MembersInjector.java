package com.talrador.drive.android.app.login;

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
import kotlinx.serialization.json.Json;

/**
 * Fills the seven dependencies of a SignUpFragment. One is the android injector held by
 * DaggerDialogFragment; the other six are fields of the fragment itself.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  /**
   * Providers are stored without checks, so a null one surfaces only when injectMembers runs.
   */
  public SignUpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.notificationPreferenceStoreProvider = notificationPreferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  /**
   * Calls each provider once per call. Calling again replaces every field with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    // The android injector field belongs to DaggerDialogFragment, so it is set through that
    // class's injector rather than by a setter here.
    instance.webService = webServiceProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.notificationPreferenceStore = notificationPreferenceStoreProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.profileStore = profileStoreProvider.get();
  }

  /**
   * Argument order must match the constructor. All seven types differ, so a mismatch fails to
   * compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<SignUpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new SignUpFragment_MembersInjector(
        androidInjectorProvider,
        webServiceProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        notificationPreferenceStoreProvider,
        analyticsManagerProvider,
        profileStoreProvider);
  }

  /**
   * These setters write straight to fragment fields, so each field must stay non-private and in
   * this package. They also let other code inject one dependency at a time.
   */
  public static void injectWebService(SignUpFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectPreferenceStore(
      SignUpFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      SignUpFragment instance, TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectNotificationPreferenceStore(
      SignUpFragment instance, NotificationPreferenceStore notificationPreferenceStore) {
    instance.notificationPreferenceStore = notificationPreferenceStore;
  }

  public static void injectAnalyticsManager(
      SignUpFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectProfileStore(SignUpFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectSerializer(SignUpFragment instance, Json serializer) {
    instance.json = serializer;
  }
}
