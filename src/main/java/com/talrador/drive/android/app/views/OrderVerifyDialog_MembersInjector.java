/*
 * Fills five fields of an existing OrderVerifyDialog: presenter, preference store, Room
 * repository, analytics manager and profile store. Six providers are stored at construction.
 * injectMembers reads five of them in a fixed order and hands each value to a static setter that
 * makes one assignment. The presenter is the only value converted on the way in.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeView;

public final class OrderVerifyDialog_MembersInjector implements MembersInjector<OrderVerifyDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public OrderVerifyDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<OrderVerifyDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new OrderVerifyDialog_MembersInjector(
        androidInjectorProvider,
        presenterProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        analyticsManagerProvider,
        profileStoreProvider);
  }

  @Override
  public void injectMembers(OrderVerifyDialog instance) {
    // Order matters when a provider fails. If presenterProvider throws, nothing is assigned. If
    // analyticsManagerProvider throws, presenter, preference store and repository stay set, while
    // analyticsManager and profileStore keep their old values.
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
  }

  /**
   * The value arrives typed as HomeView and is cast to HomeContract, so the object must implement
   * HomeContract or injection throws ClassCastException. A null passes the cast and leaves
   * presenter null.
   */
  public static void injectPresenter(OrderVerifyDialog instance, HomeView presenter) {
    instance.presenter = (HomeContract) presenter;
  }

  public static void injectPreferenceStore(
      OrderVerifyDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * Single assignment of the repository. Calling it again replaces the earlier one.
   */
  public static void injectTalradorRoomRepository(
      OrderVerifyDialog instance, TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectAnalyticsManager(
      OrderVerifyDialog instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Unlike the similarly named setters in other injectors here, this one writes the
   * DriverDataCache straight to a field called profileStore.
   */
  public static void injectProfileStore(OrderVerifyDialog instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  /**
   * Not called from injectMembers. A caller that wants lowPowerModeManager set must invoke it
   * directly.
   */
  public static void injectUiHelper(OrderVerifyDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
