/*
 * Builds ready-to-use SplashFragment instances. get creates a bare fragment through newInstance,
 * then fills its four fields by calling the static setters of SplashFragment_MembersInjector, with
 * one provider call per field. The constructor and create only hold the providers, so nothing is
 * built until get runs. Every get returns a new fragment, while the objects placed in it come from
 * providers whose scoping decides whether they are shared.
 */
package com.talrador.drive.android.app.splash;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashFragment_Factory implements Factory<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SplashFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SplashFragment get() {
    // newInstance is public and static, so callers that need an empty fragment without injection
    // can use it directly; get always starts from it.
    SplashFragment instance = newInstance();
    // The fragment's own fields, in the same order SplashFragment_MembersInjector uses.
    SplashFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    SplashFragment_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    // injectPresenter casts to SplashPresenter, so a presenter binding of any other
    // SplashContract.Presenter class fails here with ClassCastException, after the two stores
    // above have already been set.
    SplashFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    SplashFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static SplashFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashFragment_Factory(
        androidInjectorProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        presenterProvider,
        analyticsManagerProvider);
  }

  public static SplashFragment newInstance() {
    // Uses the fragment's no-argument constructor, which Android also needs in order to recreate
    // fragments after process death.
    return new SplashFragment();
  }
}
