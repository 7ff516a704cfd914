/*
 * Fills the six injected fields of a SupportFragment, from the home presenter through to the Json
 * serializer, either in one injectMembers pass or one setter at a time. The constructor and create
 * only keep the providers. injectMembers then calls each provider once, in declaration order, and
 * writes straight to the fragment's fields. Several setter names differ from the fields they
 * write, so read the assignments rather than the names when matching setters to fields.
 */
package com.talrador.drive.android.app.support;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Unlike most screens here, no base-class injector is set, only the fields below.
 */
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * Typed as the HomeContract interface, so any binding of that interface can be supplied and no
   * cast is needed when assigning it.
   */
  private final Provider<HomeContract> presenterProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The kotlinx.serialization Json instance is injected rather than built here, so its
   * configuration comes entirely from the binding, and it is shared only if that binding is
   * scoped.
   */
  private final Provider<Json> jsonProvider;

  public SupportFragment_MembersInjector(
      Provider<HomeContract> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Json> jsonProvider) {
    this.presenterProvider = presenterProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<HomeContract> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Json> jsonProvider) {
    return new SupportFragment_MembersInjector(
        presenterProvider,
        talradorRoomRepositoryProvider,
        preferenceStoreProvider,
        profileStoreProvider,
        analyticsManagerProvider,
        jsonProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // Assignments run in this order with no rollback, so if any provider throws, the fields after
    // it stay null.
    instance.presenter = presenterProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.profileStore = profileStoreProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.json = jsonProvider.get();
  }

  /**
   * Writes the presenter field despite the different name, and with no cast, unlike the splash
   * injectors.
   */
  public static void injectHomePresenter(
      SupportFragment instance, HomeContract presenter) {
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

  /** The session store is the in-memory profile cache, kept in profileStore. */
  public static void injectSessionStore(
      SupportFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectAnalyticsManager(
      SupportFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Sets json, the same field that jsonProvider fills in injectMembers.
   */
  public static void injectSerializer(SupportFragment instance, Json json) {
    instance.json = json;
  }
}
