/*
 * Builds an ActiveRouteFragment from scratch and fills its fields in one step. get() creates the
 * fragment through newInstance, then calls the static setters of
 * ActiveRouteFragment_MembersInjector with one value from each provider. It makes those calls in
 * the same order that class's injectMembers uses, so both paths leave the same seven fields set.
 * The constructor and create only store providers; nothing is read from them until get() runs.
 */
package com.talrador.drive.android.app.route.active;

import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the same eight providers, in the same order, as ActiveRouteFragment_MembersInjector, so
 * one set of providers can feed both classes.
 */
public final class ActiveRouteFragment_Factory implements Factory<ActiveRouteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MapPosition> locationStoreProvider;

  public ActiveRouteFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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

  /**
   * Each call returns a new fragment and asks every provider it uses once; a provider that returns
   * the same object each time makes all fragments share it. If a provider throws midway, the
   * half-filled fragment is dropped and never returned.
   */
  @Override
  public ActiveRouteFragment get() {
    // Construction comes first because the setters need an instance to write into.
    ActiveRouteFragment instance = newInstance();
    ActiveRouteFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    ActiveRouteFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    ActiveRouteFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    ActiveRouteFragment_MembersInjector.injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
    ActiveRouteFragment_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    ActiveRouteFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Last of the seven setter calls; the presenter comes first and the MapPosition last,
    // mirroring injectMembers.
    ActiveRouteFragment_MembersInjector.injectLocationStore(instance, locationStoreProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor; because each parameter has a different type argument, passing
   * two providers out of order fails to compile.
   */
  public static ActiveRouteFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new ActiveRouteFragment_Factory(androidInjectorProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, talradorNotificationManagerProvider, profileStoreProvider, analyticsManagerProvider, locationStoreProvider);
  }

  /**
   * Returns a bare fragment from the no-argument constructor with none of the injected fields set;
   * callers that use it directly must run the setters or injectMembers themselves.
   */
  public static ActiveRouteFragment newInstance() {
    return new ActiveRouteFragment();
  }
}
