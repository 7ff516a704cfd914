/*
 * Supplies LoginPresenter instances for dependency injection. The constructor or create captures
 * eight providers. Each get() builds a fresh presenter through newInstance, then takes one value
 * from every provider and hands it to the matching static setter in
 * LoginPresenter_MembersInjector. The factory keeps no state beyond those providers, so whether
 * two presenters share a dependency is decided by the providers, not here.
 */
package com.talrador.drive.android.app.login;

import android.app.Application;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Builds a LoginPresenter with its no-argument constructor and then sets eight fields on it.
 * LoginPresenter therefore needs a visible no-argument constructor and fields that are not
 * private.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> sessionStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  /**
   * Its value is stored in the presenter's notificationPreferenceStore field, not a field named
   * after the account store.
   */
  private final Provider<NotificationPreferenceStore> accountStoreProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Json> serializerProvider;

  /**
   * Providers are kept without null checks, so a null provider only fails with a
   * NullPointerException when get() first calls it.
   */
  public LoginPresenter_Factory(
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

  @Override
  public LoginPresenter get() {
    // The presenter starts with all eight dependency fields unset, and the setter calls below fill
    // them one by one.
    LoginPresenter instance = newInstance();
    LoginPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    LoginPresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    // The session store value is written to the presenter's profileStore field.
    LoginPresenter_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    LoginPresenter_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectAccountStore(instance, accountStoreProvider.get());
    // The Application is assigned to the presenter's context field.
    LoginPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    LoginPresenter_MembersInjector.injectSerializer(instance, serializerProvider.get());
    // If any provider throws partway through, the exception leaves get() and the partly filled
    // presenter is never returned.
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> accountStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Json> serializerProvider) {
    return new LoginPresenter_Factory(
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
   * Only calls the constructor, so callers that use it directly must inject the eight fields
   * themselves, for example through LoginPresenter_MembersInjector.injectMembers.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
