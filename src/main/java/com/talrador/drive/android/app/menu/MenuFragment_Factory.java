/*
 * Builds MenuFragment objects for Dagger. get() makes a bare fragment with newInstance(), then
 * sets four of its fields through the static setters on MenuFragment_MembersInjector, asking each
 * of four providers for one value. The providers are stored by the constructor, and get() is the
 * only method that reads them. Because every get() call makes a new fragment and asks its
 * providers again, whether two fragments share a dependency depends only on how that provider is
 * scoped in the component.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFragment_Factory implements Factory<MenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MenuContract.Presenter> presenterProvider;

  /**
   * Typed DriverDataCache, yet get() passes its value to injectAppSettings. Keep that pairing if
   * either the field or the setter is changed.
   */
  private final Provider<DriverDataCache> profileStoreProvider;

  /**
   * Typed DriverPreferences, and get() hands its value to injectUserPreferences.
   */
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> roomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TalradorNotificationManager> notificationManagerProvider;

  private final Provider<LowPowerModeManager> lowPowerModeManagerProvider;

  /**
   * Only stores the providers and calls none of them. No dependency is created until get() runs,
   * so building the factory costs nothing and cannot fail on a missing value.
   */
  public MenuFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MenuContract.Presenter> presenterProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorNotificationManager> notificationManagerProvider,
      Provider<LowPowerModeManager> lowPowerModeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.lowPowerModeManagerProvider = lowPowerModeManagerProvider;
  }

  @Override
  public MenuFragment get() {
    // The fragment exists before any field is set, so MenuFragment's constructor cannot use the
    // values injected below.
    MenuFragment instance = newInstance();
    // Each provider is asked once per get() call, in this order: appSettings, userPreferences,
    // analyticsManager, utils. If a provider throws, the fields further down stay null and get()
    // returns nothing.
    MenuFragment_MembersInjector.injectAppSettings(instance, profileStoreProvider.get());
    MenuFragment_MembersInjector.injectUserPreferences(instance, preferenceStoreProvider.get());
    MenuFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // lowPowerModeManagerProvider feeds injectUtils. That link is made only here, so a rename on
    // either side must update this line.
    MenuFragment_MembersInjector.injectUtils(instance, lowPowerModeManagerProvider.get());
    return instance;
  }

  /**
   * Static route to the same object as the constructor, with the same eight providers in the same
   * order.
   */
  public static MenuFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MenuContract.Presenter> presenterProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorNotificationManager> notificationManagerProvider,
      Provider<LowPowerModeManager> lowPowerModeManagerProvider) {
    // The arguments keep the constructor's parameter order. The generic types differ, so the
    // compiler rejects a swapped pair.
    return new MenuFragment_Factory(androidInjectorProvider, presenterProvider, profileStoreProvider, preferenceStoreProvider, roomRepositoryProvider, analyticsManagerProvider, notificationManagerProvider, lowPowerModeManagerProvider);
  }

  /**
   * Plain constructor call with no injection. A fragment obtained only from here has all its
   * injected fields null until something injects it.
   */
  public static MenuFragment newInstance() {
    return new MenuFragment();
  }
}
