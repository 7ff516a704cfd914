/*
 * Sets the four injected fields of an existing SplashFragment: preferenceStore, roomRepository,
 * presenter and analyticsManager. injectMembers pulls each value from its provider in that order.
 * The static setters let another class, such as SplashFragment_Factory, set the fields one by one
 * with values it already holds. On both paths the presenter passes through a cast to
 * SplashPresenter, so the SplashContract.Presenter binding must produce that class.
 */
package com.talrador.drive.android.app.splash;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  /**
   * Its value is stored in the field roomRepository, not in a field named after the provider.
   */
  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SplashFragment_MembersInjector(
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

  public static MembersInjector<SplashFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashFragment_MembersInjector(
        androidInjectorProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        presenterProvider,
        analyticsManagerProvider);
  }

  /**
   * Calling this twice on one fragment replaces every field with fresh provider results, which are
   * new objects wherever a binding is unscoped.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    // SplashFragment is on its Hilt base (no dagger.android injector field).
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.roomRepository = talradorRoomRepositoryProvider.get();
    // Throws ClassCastException when the provider returns another SplashContract.Presenter class,
    // leaving analyticsManager unset while the two fields above are already filled.
    instance.presenter = (SplashPresenter) presenterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPreferenceStore(
      SplashFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      SplashFragment instance, TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectPresenter(
      SplashFragment instance, SplashContract.Presenter presenter) {
    // Uses the same cast as injectMembers, so the static path requires the same presenter class.
    instance.presenter = (SplashPresenter) presenter;
  }

  public static void injectAnalyticsManager(
      SplashFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
