/*
 * Supplies new FacialVerificationResultFragment instances through the Dagger Factory interface,
 * one new fragment per call to get. The factory holds five providers from construction and reads
 * them only inside get, asking each one once per fragment. Because the fields are filled through
 * the helpers of FacialVerificationResultFragment_MembersInjector, a field added to the fragment
 * reaches factory-built instances only once get also calls the matching helper.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a FacialVerificationResultFragment with its no-argument constructor and fills it without
 * a separate members-injector object. The preference store, room repository, web service
 * and analytics manager follow, through the static helpers of
 * FacialVerificationResultFragment_MembersInjector.
 */
public final class FacialVerificationResultFragment_Factory
    implements Factory<FacialVerificationResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers only; nothing is resolved here, so building the factory creates no
   * dependency, and a null provider fails only when get calls it.
   */
  public FacialVerificationResultFragment_Factory(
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

  @Override
  public FacialVerificationResultFragment get() {
    FacialVerificationResultFragment instance = newInstance();
    // The fragment is returned only after all four helpers have run; if a provider throws, get
    // throws and the partly filled fragment is not handed out.
    FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(
        instance, preferenceStoreProvider.get());
    FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    FacialVerificationResultFragment_MembersInjector.injectWebService(
        instance, webServiceProvider.get());
    // get does not call injectSessionStore, so the profileStore field of a fragment built here is
    // left as the constructor set it.
    FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Only forwards the five providers, in the same order, to the constructor.
   */
  public static FacialVerificationResultFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FacialVerificationResultFragment_Factory(
        androidInjectorProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        webServiceProvider,
        analyticsManagerProvider);
  }

  public static FacialVerificationResultFragment newInstance() {
    return new FacialVerificationResultFragment();
  }
}
