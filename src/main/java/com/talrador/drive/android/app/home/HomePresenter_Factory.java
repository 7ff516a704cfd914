/*
 * Creates HomePresenter objects for dependency injection. The constructor, or create, stores
 * twelve javax.inject providers. get() then builds a presenter with the no-argument constructor
 * and fills it by passing one value from each provider to a static method of
 * HomePresenter_MembersInjector. No provider is called before get() runs, so building the factory
 * touches no dependency. Each get() call returns a new presenter. Whether the injected objects are
 * shared between presenters depends on how each provider's binding is scoped, not on this class.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.apollo.ApolloClientController;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.BlockApi;
import api.TrackLocationApi;
import api.TalradorApi;
import com.apollographql.apollo.ApolloClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for this class only; it has no effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  // Each of the twelve final provider fields is set once in the constructor and read only inside
  // get(), with exactly one provider call per presenter built.
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<TrackLocationApi> trackingWebServiceProvider;

  private final Provider<BlockApi> schedulingWebServiceProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<MapPosition> locationStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ApolloClientController> apolloClientProvider;

  // Stores the providers without calling them, so a binding that cannot be built yet causes no
  // failure until get() is invoked.
  public HomePresenter_Factory(Provider<TalradorApi> webServiceProvider,
      Provider<TrackLocationApi> trackingWebServiceProvider,
      Provider<BlockApi> schedulingWebServiceProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<RouteStore> routeStoreProvider, Provider<MapPosition> locationStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApolloClientController> apolloClientProvider) {
    this.webServiceProvider = webServiceProvider;
    this.trackingWebServiceProvider = trackingWebServiceProvider;
    this.schedulingWebServiceProvider = schedulingWebServiceProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public HomePresenter get() {
    // The presenter starts from the no-argument constructor; everything this factory gives it
    // arrives through the twelve inject calls that follow.
    HomePresenter instance = newInstance();
    // Each line pulls one value from a provider and hands it to a static setter of
    // HomePresenter_MembersInjector. The lines run in sequence, so if a provider throws, the
    // half-filled presenter is dropped and the exception reaches the caller of get().
    HomePresenter_MembersInjector.injectLogger(instance, webServiceProvider.get());
    HomePresenter_MembersInjector.injectRemoteConfig(instance, trackingWebServiceProvider.get());
    HomePresenter_MembersInjector.injectFeatureFlags(instance, schedulingWebServiceProvider.get());
    HomePresenter_MembersInjector.injectSchedulers(instance, fusedLocationClientProvider.get());
    HomePresenter_MembersInjector.injectLocalDataSource(instance, preferenceStoreProvider.get());
    HomePresenter_MembersInjector.injectRoomRepository(instance, talradorRoomRepositoryProvider.get());
    HomePresenter_MembersInjector.injectLocalStore(instance, routeStoreProvider.get());
    HomePresenter_MembersInjector.injectLocalPreferences(instance, locationStoreProvider.get());
    HomePresenter_MembersInjector.injectLocalCache(instance, profileStoreProvider.get());
    HomePresenter_MembersInjector.injectNotificationManager(instance, talradorNotificationManagerProvider.get());
    HomePresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    HomePresenter_MembersInjector.injectApolloClientController(instance, apolloClientProvider.get());
    // The presenter is returned only after all twelve inject calls have run.
    return instance;
  }

  // Takes the same arguments, in the same order, as the constructor. All twelve providers have
  // different type arguments, so passing them in the wrong order fails to compile instead of
  // wiring the wrong dependency.
  public static HomePresenter_Factory create(Provider<TalradorApi> webServiceProvider,
      Provider<TrackLocationApi> trackingWebServiceProvider,
      Provider<BlockApi> schedulingWebServiceProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<RouteStore> routeStoreProvider, Provider<MapPosition> locationStoreProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApolloClientController> apolloClientProvider) {
    return new HomePresenter_Factory(webServiceProvider, trackingWebServiceProvider, schedulingWebServiceProvider, fusedLocationClientProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, routeStoreProvider, locationStoreProvider, profileStoreProvider, talradorNotificationManagerProvider, analyticsManagerProvider, apolloClientProvider);
  }

  // Public and static so a caller can build a bare presenter without any providers; nothing is
  // injected into the result.
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
