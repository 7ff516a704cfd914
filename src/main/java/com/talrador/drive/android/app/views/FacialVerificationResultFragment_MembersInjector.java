package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets four fields of FacialVerificationResultFragment (on its Hilt base, it holds no Android
 * injector). FacialVerificationResultFragment_Factory sets the same fields
 * through the static helpers below, so both paths must change together.
 */
public final class FacialVerificationResultFragment_MembersInjector
    implements MembersInjector<FacialVerificationResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FacialVerificationResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FacialVerificationResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FacialVerificationResultFragment_MembersInjector(
        androidInjectorProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        webServiceProvider,
        analyticsManagerProvider);
  }

  /**
   * The fields are set in constructor order. Each provider is
   * asked once per call; if one throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(FacialVerificationResultFragment instance) {
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.webService = webServiceProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Each helper sets a single field and is what the factory uses. injectMembers assigns directly
   * and does not call them. The Hilt component calls them, injectSessionStore included.
   */
  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.FacialVerificationResultFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      com.talrador.drive.android.app.views.FacialVerificationResultFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectWebService(
      com.talrador.drive.android.app.views.FacialVerificationResultFragment instance,
      TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectAnalyticsManager(
      com.talrador.drive.android.app.views.FacialVerificationResultFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSessionStore(
      com.talrador.drive.android.app.views.FacialVerificationResultFragment instance,
      DriverDataCache sessionStore) {
    instance.profileStore = sessionStore;
  }
}
