/*
 * Builds VerifyIdBottomSheetFragment objects and fills four fields through the static setters of
 * VerifyIdBottomSheetFragment_MembersInjector. Provider names differ from their types:
 * preferenceStoreProvider yields DriverPreferences, profileStoreProvider yields DriverDataCache,
 * and webServiceProvider yields TalradorApi. get constructs the fragment first, then sets the
 * preference store, analytics manager, profile store and web service, in that order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyIdBottomSheetFragment_Factory implements Factory<VerifyIdBottomSheetFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<TalradorApi> webServiceProvider;

  public VerifyIdBottomSheetFragment_Factory(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider, Provider<TalradorApi> webServiceProvider) {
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
    // injectSessionStore writes the profileStore field, so this is where the DriverDataCache from
    // profileStoreProvider ends up.
    VerifyIdBottomSheetFragment_MembersInjector.injectSessionStore(instance, profileStoreProvider.get());
    VerifyIdBottomSheetFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static VerifyIdBottomSheetFragment_Factory create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider, Provider<TalradorApi> webServiceProvider) {
    // Callers must pass the providers in the order preferences, analytics, data cache, API. The
    // differing type arguments let the compiler reject a misplaced one.
    return new VerifyIdBottomSheetFragment_Factory(preferenceStoreProvider, analyticsManagerProvider, profileStoreProvider, webServiceProvider);
  }

  public static VerifyIdBottomSheetFragment newInstance() {
    return new VerifyIdBottomSheetFragment();
  }
}
