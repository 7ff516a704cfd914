/*
 * Sets the analytics manager, web service and preference store fields of a FeedbackFragment.
 * injectMembers asks each of the three providers once and assigns the fields in that order. Each
 * static helper sets one field from a value the caller gives. The two routes write the same fields
 * without sharing code, so a change to one needs the same change in the other.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  /**
   * Only stores the three providers; none is called until injectMembers, and a null one fails only
   * there.
   */
  public FeedbackFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new FeedbackFragment_MembersInjector(
        analyticsManagerProvider, webServiceProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.webService = webServiceProvider.get();
    // Reached only when both earlier get calls return; a throw from either leaves the preference
    // store field unchanged.
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  public static void injectAnalyticsManager(
      com.talrador.drive.android.app.views.FeedbackFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectWebService(
      com.talrador.drive.android.app.views.FeedbackFragment instance,
      TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.FeedbackFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
