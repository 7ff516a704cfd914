package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SignedOutFragment and sets its dependencies through SignedOutFragment_MembersInjector's
 * static setters. Both classes must change together when a field is added or renamed.
 */
public final class SignedOutFragment_Factory implements Factory<SignedOutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This screen takes TrackingWebService rather than WebService, so a TrackingWebService binding
   * must exist wherever SignedOutFragment is provided.
   */
  private final Provider<TrackingWebService> trackingWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignedOutFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingWebServiceProvider = trackingWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call gives a new fragment. The android injector is set first, then the tracking service,
   * preference store, room repository and analytics, the same order as
   * SignedOutFragment_MembersInjector.injectMembers.
   */
  @Override
  public SignedOutFragment get() {
    SignedOutFragment instance = newInstance();
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    SignedOutFragment_MembersInjector.injectTrackingWebService(
        instance, trackingWebServiceProvider.get());
    SignedOutFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    SignedOutFragment_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    SignedOutFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static SignedOutFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignedOutFragment_Factory(
        androidInjectorProvider,
        trackingWebServiceProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        analyticsManagerProvider);
  }

  /**
   * Uses the no-argument constructor, so the injected fields are still unset while the constructor
   * runs.
   */
  public static SignedOutFragment newInstance() {
    return new SignedOutFragment();
  }
}
