package com.talrador.drive.android.app.support;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import kotlinx.serialization.json.Json;

/**
 * Unlike most screens here, no base-class injector is set, only the four fields below.
 */
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * This is typed to the home screen's presenter contract, not one of its own.
   */
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public SupportFragment_MembersInjector(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new SupportFragment_MembersInjector(
        presenterProvider,
        talradorRoomRepositoryProvider,
        preferenceStoreProvider,
        profileStoreProvider);
  }

  /**
   * Fields are set in declaration order, and each provider is called once per injectMembers call.
   */
  @Override
  public void injectMembers(SupportFragment instance) {
    instance.presenter = presenterProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.profileStore = profileStoreProvider.get();
  }

  /**
   * Each static setter writes one field only, so a fragment set up through them alone gets just
   * the fields that were passed.
   */
  public static void injectPresenter(
      SupportFragment instance, HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTalradorRoomRepository(
      SupportFragment instance, TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectPreferenceStore(
      SupportFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(
      SupportFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectHomePresenter(SupportFragment instance, HomeContract homePresenter) {
    instance.presenter = homePresenter;
  }

  public static void injectAnalyticsManager(SupportFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSerializer(SupportFragment instance, Json serializer) {
    instance.json = serializer;
  }
}
