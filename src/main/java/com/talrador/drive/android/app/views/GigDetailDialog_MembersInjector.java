package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import api.TalradorApi;

/**
 * Fills the android injector, web service and analytics manager fields of an existing
 * GigDetailDialog.
 */
public final class GigDetailDialog_MembersInjector implements MembersInjector<GigDetailDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GigDetailDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<GigDetailDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GigDetailDialog_MembersInjector(
        androidInjectorProvider, webServiceProvider, analyticsManagerProvider);
  }

  /**
   * The order is android injector, web service, then analytics manager. A provider that throws
   * leaves every later field unset.
   */
  @Override
  public void injectMembers(GigDetailDialog instance) {
    injectWebService(instance, webServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain field write with no checks. A null instance throws NullPointerException here, and a null
   * service is stored as given.
   */
  public static void injectWebService(GigDetailDialog instance, TalradorApi webService) {
    instance.presenter = webService;
  }

  public static void injectAnalyticsManager(
      GigDetailDialog instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceStore(GigDetailDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectUiHelper(GigDetailDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
