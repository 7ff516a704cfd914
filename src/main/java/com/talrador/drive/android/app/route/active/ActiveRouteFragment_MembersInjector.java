/*
 * Writes dependencies into the fields of an existing ActiveRouteFragment. The constructor and
 * create store eight providers, and injectMembers reads seven of them once each per call. It
 * passes every value to a static setter that assigns one field. ActiveRouteFragment_Factory calls
 * these same static setters after building a fragment, so a change to a setter or to the order
 * here should be matched there. Three more setters, for the home navigator, low power mode manager
 * and active route repository, have no provider in this class and run only when called directly.
 */
package com.talrador.drive.android.app.route.active;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverDataCache;

public final class ActiveRouteFragment_MembersInjector implements MembersInjector<ActiveRouteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MapPosition> locationStoreProvider;

  /**
   * Parameter order fixes the order of the stored providers; create and
   * ActiveRouteFragment_Factory pass the same eight in the same sequence.
   */
  public ActiveRouteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<ActiveRouteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new ActiveRouteFragment_MembersInjector(androidInjectorProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, talradorNotificationManagerProvider, profileStoreProvider, analyticsManagerProvider, locationStoreProvider);
  }

  /**
   * Values are assigned in a fixed order with no rollback: if analyticsManagerProvider.get()
   * throws, the fields from presenter through localStore are already set and the last two keep
   * their old values. Calling this twice on one fragment overwrites every one of the seven fields
   * with fresh provider values.
   */
  @Override
  public void injectMembers(ActiveRouteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  public static void injectPresenter(ActiveRouteFragment instance,
      HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(ActiveRouteFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(ActiveRouteFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The notification manager is stored under the shorter field name notificationManager.
   */
  public static void injectTalradorNotificationManager(ActiveRouteFragment instance,
      TalradorNotificationManager talradorNotificationManager) {
    instance.notificationManager = talradorNotificationManager;
  }

  /**
   * The DriverDataCache from the profile store provider goes into localStore.
   */
  public static void injectProfileStore(ActiveRouteFragment instance,
      DriverDataCache profileStore) {
    instance.localStore = profileStore;
  }

  public static void injectAnalyticsManager(ActiveRouteFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The MapPosition goes into localCache; the photo injectors use other field names for the same
   * type.
   */
  public static void injectLocationStore(ActiveRouteFragment instance,
      MapPosition locationStore) {
    instance.localCache = locationStore;
  }

  /**
   * Takes a HomeContract and stores it as homeNavigator, a field separate from presenter, which
   * holds the HomeContract.Presenter.
   */
  public static void injectHomePresenter(ActiveRouteFragment instance, HomeContract homePresenter) {
    instance.homeNavigator = homePresenter;
  }

  /**
   * Same field name and setter shape as in PermissionFragment_MembersInjector, but here
   * injectMembers does not call it, so lowPowerModeManager stays unset unless a caller runs it.
   */
  public static void injectUiHelper(ActiveRouteFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }

  /**
   * Has no matching provider; a caller must supply the ActiveRouteRepository itself.
   */
  public static void injectActiveRouteRepository(ActiveRouteFragment instance, ActiveRouteRepository activeRouteRepository) {
    instance.activeRouteRepository = activeRouteRepository;
  }
}
