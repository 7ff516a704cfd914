/*
 * Injects five fields into an existing FcmListenerService: the preference store, room repository,
 * TalradorApi client, notification manager and analytics manager. create and the constructor only
 * keep the providers. injectMembers reads each provider once per call, in that order, and passes
 * the value to a static setter. The setters write the service's fields directly, so those fields
 * must remain accessible from this package. Any setter can also be called alone to replace a
 * single dependency.
 */
package com.talrador.drive.android.app.service;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmListenerService_MembersInjector implements MembersInjector<FcmListenerService> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Parameter order matches create and the field order, and that is also the order injectMembers
   * uses.
   */
  public FcmListenerService_MembersInjector(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.webServiceProvider = webServiceProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FcmListenerService> create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FcmListenerService_MembersInjector(preferenceStoreProvider, talradorRoomRepositoryProvider, webServiceProvider, talradorNotificationManagerProvider, analyticsManagerProvider);
  }

  /**
   * Each call fetches new values from all five providers. If one provider throws, the fields
   * before it are already replaced and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(FcmListenerService instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPreferenceStore(FcmListenerService instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(FcmListenerService instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The service's webService field receives the TalradorApi value.
   */
  public static void injectWebService(FcmListenerService instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectTalradorNotificationManager(FcmListenerService instance,
      TalradorNotificationManager talradorNotificationManager) {
    instance.talradorNotificationManager = talradorNotificationManager;
  }

  /**
   * Analytics is set last, so during injection it is the final field to change.
   */
  public static void injectAnalyticsManager(FcmListenerService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
