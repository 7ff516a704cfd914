/*
 * Fills seven dependency fields of an existing ActiveTrackingService from providers held since
 * construction. injectMembers fetches one value from each provider in a fixed order and passes it
 * to a static setter. Each setter writes the service's field directly, so those fields must stay
 * visible within this package. The service receives a TrackLocationApi, a TalradorApi, a
 * notification manager, route and preference stores, a GoogleApiClient and a MapPosition. None of
 * these values is checked for null here.
 */
package com.talrador.drive.android.app.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import api.TalradorApi;
import api.TrackLocationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveTrackingService_MembersInjector implements MembersInjector<ActiveTrackingService> {
  /**
   * Its value goes into the service field trackingApi, not into a field named after this provider.
   */
  private final Provider<TrackLocationApi> trackingWebServiceProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<MapPosition> locationStoreProvider;

  /**
   * Only stores the seven providers. No service object is involved yet, and nothing is fetched
   * until injectMembers runs.
   */
  public ActiveTrackingService_MembersInjector(
      Provider<TrackLocationApi> trackingWebServiceProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.trackingWebServiceProvider = trackingWebServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<ActiveTrackingService> create(
      Provider<TrackLocationApi> trackingWebServiceProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new ActiveTrackingService_MembersInjector(trackingWebServiceProvider, webServiceProvider, talradorNotificationManagerProvider, routeStoreProvider, preferenceStoreProvider, googleApiClientProvider, locationStoreProvider);
  }

  /**
   * Every call asks all seven providers again. If one throws, the fields set before it keep their
   * new values and the rest keep their old ones, which leaves the service partly injected.
   */
  @Override
  public void injectMembers(ActiveTrackingService instance) {
    injectTrackingApi(instance, trackingWebServiceProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
    injectRouteStore(instance, routeStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    // The client is only stored on the service here, and nothing in this class connects it.
    injectGoogleApiClient(instance, googleApiClientProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  /**
   * The setter is named after the field trackingApi, while its parameter keeps the provider's
   * name, trackingWebService.
   */
  public static void injectTrackingApi(ActiveTrackingService instance,
      TrackLocationApi trackingWebService) {
    instance.trackingApi = trackingWebService;
  }

  public static void injectWebService(ActiveTrackingService instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectTalradorNotificationManager(ActiveTrackingService instance,
      TalradorNotificationManager talradorNotificationManager) {
    instance.talradorNotificationManager = talradorNotificationManager;
  }

  public static void injectRouteStore(ActiveTrackingService instance, RouteStore routeStore) {
    instance.routeStore = routeStore;
  }

  public static void injectPreferenceStore(ActiveTrackingService instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectGoogleApiClient(ActiveTrackingService instance,
      GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }

  public static void injectLocationStore(ActiveTrackingService instance,
      MapPosition locationStore) {
    instance.locationStore = locationStore;
  }
}
