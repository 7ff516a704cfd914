/*
 * Writes dependencies into the fields of a DebugFragment that already exists, for a fragment
 * created outside the object graph that needs its collaborators filled in afterwards. An injector
 * instance holds one provider per dependency. injectMembers asks each provider for a value and
 * hands it to a public static setter. The setters are static so DebugFragment_Factory can reuse
 * them without an injector instance. Because the setters assign the fields directly, those fields
 * on DebugFragment must be visible from this package.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the DebugContract.Presenter interface, so whatever the graph binds to that interface
   * is what the fragment receives.
   */
  private final Provider<DebugContract.Presenter> presenterProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DebugFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugContract.Presenter> presenterProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider, Provider<ProfileStore> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<DebugFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugContract.Presenter> presenterProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider, Provider<ProfileStore> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DebugFragment_MembersInjector(androidInjectorProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, webServiceProvider, profileStoreProvider, analyticsManagerProvider);
  }

  /**
   * Each call asks every provider again, so a second injection can hand the fragment new instances
   * unless the bindings are scoped. If a provider throws, the fields assigned before it stay set
   * and the later ones keep their old values.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Every setter overwrites its field unconditionally and stores a null argument unchanged.
   * Calling injectMembers twice therefore replaces all six values instead of keeping the first
   * ones.
   */
  public static void injectPresenter(DebugFragment instance,
      DebugContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(DebugFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(DebugFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The TalradorApi value goes into the fragment's field named webService. The presenter's
   * injector puts the same type into a field named dataSource.
   */
  public static void injectWebService(DebugFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectProfileStore(DebugFragment instance, ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectAnalyticsManager(DebugFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
