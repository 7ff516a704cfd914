/*
 * Builds a fully injected HomeFragment on request. The constructor and create() only store one
 * Provider per dependency and resolve nothing. Each call to get() constructs a new fragment
 * through newInstance() and then asks each used provider for a value in a fixed order. It hands
 * each value to the matching HomeFragment_MembersInjector setter, so every injected field is set
 * before the fragment is returned. newInstance() gives callers the bare fragment when they inject
 * it some other way.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.apollographql.apollo.ApolloClient;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.token.TokenManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Providers are kept instead of resolved values, so each get() asks them again; whether the same
   * object comes back each time depends on how the provider is bound.
   */
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<RouteStore> routeStoreProvider;

  /**
   * Despite its name, this provider supplies a MapPosition, which get() passes to
   * injectLocalPreferences.
   */
  private final Provider<MapPosition> locationStoreProvider;

  /**
   * Supplies a DriverDataCache, which get() passes to injectLocalCache.
   */
  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies a NetworkConnectivityRepository, which get() hands to injectSessionRepository.
   */
  private final Provider<NetworkConnectivityRepository> dataRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs; arguments are
   * positional and must match the field types in this exact order.
   */
  public HomeFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<MapPosition> locationStoreProvider, Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkConnectivityRepository> dataRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HomeFragment get() {
    // The no-argument constructor runs first because member injection needs an existing instance
    // to write into.
    HomeFragment instance = newInstance();
    // Each provider is read once per get() call in this order; if any provider throws, the
    // exception propagates and the partly injected fragment is never returned.
    HomeFragment_MembersInjector.injectAppSettings(instance, presenterProvider.get());
    HomeFragment_MembersInjector.injectLocalDataSource(instance, preferenceStoreProvider.get());
    HomeFragment_MembersInjector.injectRoomRepository(instance, talradorRoomRepositoryProvider.get());
    HomeFragment_MembersInjector.injectLocalStore(instance, routeStoreProvider.get());
    HomeFragment_MembersInjector.injectLocalPreferences(instance, locationStoreProvider.get());
    HomeFragment_MembersInjector.injectLocalCache(instance, profileStoreProvider.get());
    HomeFragment_MembersInjector.injectNotificationManager(instance, talradorNotificationManagerProvider.get());
    HomeFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The value from dataRepositoryProvider is what fills the fragment's session repository slot.
    HomeFragment_MembersInjector.injectSessionRepository(instance, dataRepositoryProvider.get());
    HomeFragment_MembersInjector.injectTokenManager(instance, tokenManagerProvider.get());
    // At this point every injector call above has run, so the caller receives a fragment with all
    // of those members filled.
    return instance;
  }

  /**
   * Static shortcut that forwards to the constructor with the same twelve providers in the same
   * order.
   */
  public static HomeFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<MapPosition> locationStoreProvider, Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkConnectivityRepository> dataRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new HomeFragment_Factory(androidInjectorProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, routeStoreProvider, locationStoreProvider, profileStoreProvider, talradorNotificationManagerProvider, analyticsManagerProvider, apolloClientProvider, dataRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Returns a fragment with none of its members injected; callers using this directly must inject
   * the fields themselves.
   */
  public static HomeFragment newInstance() {
    return new HomeFragment();
  }
}
