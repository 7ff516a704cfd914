/*
 * Fills the preference store, web service and analytics manager fields of an IDVHelperFragment
 * created elsewhere. injectMembers reads each of the three providers once and hands the value to a
 * public static setter. IDVHelperFragment_Factory calls those same setters right after
 * constructing a fragment, so both paths assign the fields identically and in the same order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IDVHelperFragment_MembersInjector implements MembersInjector<IDVHelperFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public IDVHelperFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<IDVHelperFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new IDVHelperFragment_MembersInjector(
        androidInjectorProvider,
        preferenceStoreProvider,
        webServiceProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(IDVHelperFragment instance) {
    // The order is preference store, web service, analytics manager. A provider that throws leaves
    // every field after it unassigned, while the earlier ones keep their new values.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each setter here is a single assignment with no null check. A repeated call overwrites the
   * value from the earlier one.
   */
  public static void injectPreferenceStore(
      IDVHelperFragment instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectWebService(IDVHelperFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectAnalyticsManager(
      IDVHelperFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
