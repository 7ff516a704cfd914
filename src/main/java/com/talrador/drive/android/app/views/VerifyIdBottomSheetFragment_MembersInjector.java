package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets preferenceStore, analyticsManager, profileStore and webService directly, so those fields
 * must remain non-private in this package.
 */
public final class VerifyIdBottomSheetFragment_MembersInjector implements MembersInjector<VerifyIdBottomSheetFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<TalradorApi> webServiceProvider;

  public VerifyIdBottomSheetFragment_MembersInjector(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider, Provider<TalradorApi> webServiceProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<VerifyIdBottomSheetFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider, Provider<TalradorApi> webServiceProvider) {
    return new VerifyIdBottomSheetFragment_MembersInjector(preferenceStoreProvider, analyticsManagerProvider, profileStoreProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(VerifyIdBottomSheetFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * Static so the factory can call it without an injector. Any earlier value is replaced, even by
   * null if null is passed.
   */
  public static void injectPreferenceStore(VerifyIdBottomSheetFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(VerifyIdBottomSheetFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectProfileStore(VerifyIdBottomSheetFragment instance,
      DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectWebService(VerifyIdBottomSheetFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
