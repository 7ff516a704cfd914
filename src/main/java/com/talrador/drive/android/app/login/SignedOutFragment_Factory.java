/*
 * Supplies a new SignedOutFragment on each get(). The constructor or create captures four
 * providers, and get() builds the fragment through newInstance and hands one value from each
 * provider to the static setters of SignedOutFragment_MembersInjector. The factory depends on
 * those setter names and parameter types, so the two classes must change together. Unlike the
 * LoginPresenter factory, no Json serializer or session store is involved.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TrackLocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignedOutFragment_Factory implements Factory<SignedOutFragment> {
  /**
   * This screen takes TrackLocationApi rather than TalradorApi, so a TrackLocationApi binding
   * must exist wherever SignedOutFragment is provided.
   */
  private final Provider<TrackLocationApi> trackingApiProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the four providers unchecked, so a null one only surfaces as a NullPointerException
   * inside get().
   */
  public SignedOutFragment_Factory(
      Provider<TrackLocationApi> trackingApiProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.trackingApiProvider = trackingApiProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call gives a new fragment. The tracking service is set first, then the preference store,
   * room repository and analytics, the same order as the fragment component injects them.
   */
  @Override
  public SignedOutFragment get() {
    // newInstance leaves every field unset until the four setter calls below run.
    SignedOutFragment instance = newInstance();
    SignedOutFragment_MembersInjector.injectTrackingApi(instance, trackingApiProvider.get());
    SignedOutFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    SignedOutFragment_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    // The fragment is returned only after all four fields are set, so a provider that throws stops
    // get() before any fragment is handed out.
    SignedOutFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static SignedOutFragment_Factory create(
      Provider<TrackLocationApi> trackingApiProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignedOutFragment_Factory(
        trackingApiProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        analyticsManagerProvider);
  }

  /**
   * Only runs the constructor, so a fragment obtained here still needs its four fields injected.
   */
  public static SignedOutFragment newInstance() {
    return new SignedOutFragment();
  }
}
