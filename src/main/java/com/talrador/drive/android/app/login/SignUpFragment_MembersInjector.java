/*
 * Injects an already created SignUpFragment. The constructor or create captures seven providers,
 * and injectMembers asks each provider for a value once per call and passes it to a public static
 * setter that assigns one fragment field. The setters can also be called on their own, one field
 * at a time. Nothing is cached, so injecting the same fragment again overwrites every field with
 * whatever the providers return at that moment.
 */
package com.talrador.drive.android.app.login;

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
 * Fills the seven dependencies of a SignUpFragment, all of them fields of the fragment itself.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<NotificationPreferenceStore> accountStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> sessionStoreProvider;

  private final Provider<Json> serializerProvider;

  /**
   * Parameters are positional, and all seven have distinct types, so passing them in another order
   * fails to compile rather than miswiring fields.
   */
  public SignUpFragment_MembersInjector(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> accountStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<Json> serializerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Each provider is asked exactly once per call, in the order listed. If one throws, the fields
   * set before it stay assigned and the rest keep their old values. A null fragment fails with a
   * NullPointerException at the first setter.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    injectWebService(instance, webServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectSerializer(instance, serializerProvider.get());
  }

  /**
   * Same as the constructor, but the result is typed as MembersInjector<SignUpFragment>.
   */
  public static MembersInjector<SignUpFragment> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> accountStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<Json> serializerProvider) {
    return new SignUpFragment_MembersInjector(
        webServiceProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        accountStoreProvider,
        analyticsManagerProvider,
        sessionStoreProvider,
        serializerProvider);
  }

  /**
   * Each static setter assigns one field directly with no checks, so a null argument leaves that
   * field null.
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
    // The repository ends up in the fragment's roomRepository field.
    instance.roomRepository = talradorRoomRepository;
  }

  /**
   * The account store keeps the notification opt-outs set up after sign-up.
   */
  public static void injectAccountStore(
      SignUpFragment instance, NotificationPreferenceStore accountStore) {
    instance.notificationPreferenceStore = accountStore;
  }

  public static void injectAnalyticsManager(
      SignUpFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSessionStore(SignUpFragment instance, DriverDataCache sessionStore) {
    // The session store is written to the fragment's profileStore field, the same target
    // LoginPresenter's injector uses.
    instance.profileStore = sessionStore;
  }

  public static void injectSerializer(SignUpFragment instance, Json serializer) {
    // The serializer is held in the field named json.
    instance.json = serializer;
  }
}
