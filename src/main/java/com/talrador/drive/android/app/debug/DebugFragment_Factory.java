/*
 * Builds a DebugFragment through its no-argument constructor and then fills its injected fields,
 * so the object graph can hand out fragments that are ready to use. The providers are captured
 * once, at construction. Each get() asks them for values and passes each value to the matching
 * static setter on DebugFragment_MembersInjector, so this path and plain member injection write
 * the fields through the same code. create() and the constructor are interchangeable ways to build
 * the factory, and newInstance() is where the fragment itself is constructed.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.TalradorApi;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFragment_Factory implements Factory<DebugFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DebugPresenter> presenterProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DebugFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugPresenter> presenterProvider,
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

  @Override
  public DebugFragment get() {
    // The bare fragment has to exist before any setter runs. Each setter only assigns a field, so
    // a null value from a provider is stored as null rather than rejected here.
    DebugFragment instance = newInstance();
    // Each provider's
    // get() runs once for every fragment built.
    DebugFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    DebugFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    DebugFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    // If a provider's get() throws partway through, the exception leaves get() and the half-filled
    // fragment is dropped, because it is only returned at the end.
    DebugFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    DebugFragment_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    DebugFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The fragment is returned only after all the setters above have run, so a caller of get()
    // never receives an instance with some of these fields still unset.
    return instance;
  }

  /**
   * A static alias for the constructor that keeps no cache, so two calls produce two independent
   * factories holding the same providers.
   */
  public static DebugFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugPresenter> presenterProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorApi> webServiceProvider, Provider<ProfileStore> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DebugFragment_Factory(androidInjectorProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, webServiceProvider, profileStoreProvider, analyticsManagerProvider);
  }

  /**
   * Performs no injection: the fragment it returns has every injected field at its default null
   * until the setters or injectMembers run.
   */
  public static DebugFragment newInstance() {
    return new DebugFragment();
  }
}
