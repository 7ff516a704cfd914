package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates VerifyIdBottomSheetFragment with no constructor arguments, then sets four fields in the
 * same order as its members injector.
 */
public final class VerifyIdBottomSheetFragment_Factory implements Factory<VerifyIdBottomSheetFragment> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<WebService> webServiceProvider;

  /**
   * Providers are held, not resolved. Each get() asks them again, so their scoping decides whether
   * instances are shared between fragments.
   */
  public VerifyIdBottomSheetFragment_Factory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<WebService> webServiceProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public VerifyIdBottomSheetFragment get() {
    VerifyIdBottomSheetFragment instance = newInstance();
    VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    VerifyIdBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    VerifyIdBottomSheetFragment_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    VerifyIdBottomSheetFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static VerifyIdBottomSheetFragment_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<WebService> webServiceProvider) {
    return new VerifyIdBottomSheetFragment_Factory(preferenceStoreProvider, analyticsManagerProvider, profileStoreProvider, webServiceProvider);
  }

  public static VerifyIdBottomSheetFragment newInstance() {
    return new VerifyIdBottomSheetFragment();
  }
}
