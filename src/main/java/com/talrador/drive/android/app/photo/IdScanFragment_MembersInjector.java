/*
 * Fills five fields of an IdScanFragment in the order injectMembers lists them: preferences, a
 * DriverDataCache, analytics, a presenter and a TalradorApi. Each stored provider is asked once
 * per injectMembers call, and its value goes through a static setter that assigns one field. The
 * presenter path differs from the others: the provider yields a HomePresenter, the setter accepts
 * it as a HomeView and stores it cast to HomeContract.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;
import com.talrador.drive.android.app.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeView;

/**
 * Unlike the other photo injectors, this one fills a DriverDataCache, a TalradorApi and a concrete
 * HomePresenter, and no LocationStore.
 */
public final class IdScanFragment_MembersInjector implements MembersInjector<IdScanFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Typed as the concrete HomePresenter; its value must also be a HomeView to fit
   * injectPresenter's parameter, which the compiler checks at the call in injectMembers.
   */
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<TalradorApi> webServiceProvider;

  public IdScanFragment_MembersInjector(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<TalradorApi> webServiceProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<IdScanFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<TalradorApi> webServiceProvider) {
    return new IdScanFragment_MembersInjector(preferenceStoreProvider, profileStoreProvider, analyticsManagerProvider, presenterProvider, webServiceProvider);
  }

  /**
   * Assignments run in a fixed order with no rollback: if presenterProvider.get() throws, the
   * preference, profile and analytics fields stay set while presenter and webService keep their
   * earlier values.
   */
  @Override
  public void injectMembers(IdScanFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectPreferenceStore(IdScanFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(IdScanFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectAnalyticsManager(IdScanFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The cast is checked at run time: an argument that is not a HomeContract makes it throw
   * ClassCastException before the field changes, while a null passes the cast and is stored as
   * null.
   */
  public static void injectPresenter(IdScanFragment instance, HomeView presenter) {
    instance.presenter = (HomeContract) presenter;
  }

  public static void injectWebService(IdScanFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
