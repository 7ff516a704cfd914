/*
 * Fills six dependency fields of an existing LocationService: GoogleApiClient,
 * FusedLocationProviderClient, TrackingWebService, PreferenceStore, TalradorRoomRepository and
 * LocationStore. The providers are stored at construction. injectMembers fetches one value from
 * each, in that order, and passes it to a static setter that assigns the matching field. Unlike
 * ActiveTrackingService_MembersInjector, this injector takes a LocationStore instead of a
 * MapPosition and a TrackingWebService instead of a TrackLocationApi. The two services therefore
 * draw on different bindings even where their field names match.
 */
package com.talrador.drive.android.app.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<GoogleApiClient> googleApiClientProvider;

  /**
   * Supplies a FusedLocationProviderClient from the Google Play services location library. Only
   * the reference is stored, and no location request starts here.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<TrackingWebService> trackingWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<LocationStore> locationStoreProvider;

  /**
   * Stores the six providers without calling them, so a failing binding only shows up when
   * injectMembers runs.
   */
  public LocationService_MembersInjector(Provider<GoogleApiClient> googleApiClientProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.googleApiClientProvider = googleApiClientProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.trackingWebServiceProvider = trackingWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new LocationService_MembersInjector(googleApiClientProvider, fusedLocationClientProvider, trackingWebServiceProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, locationStoreProvider);
  }

  /**
   * The two Google clients are set first, then the web service and the stores. A provider that
   * throws stops the sequence at that point, and the fields after it are left untouched.
   */
  @Override
  public void injectMembers(LocationService instance) {
    injectGoogleApiClient(instance, googleApiClientProvider.get());
    injectFusedLocationClient(instance, fusedLocationClientProvider.get());
    injectTrackingWebService(instance, trackingWebServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  public static void injectGoogleApiClient(LocationService instance,
      GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }

  public static void injectFusedLocationClient(LocationService instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }

  public static void injectTrackingWebService(LocationService instance,
      TrackingWebService trackingWebService) {
    instance.trackingWebService = trackingWebService;
  }

  public static void injectPreferenceStore(LocationService instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(LocationService instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The field is named locationStore, as in the signature and tracking injectors, but here its
   * type is LocationStore rather than MapPosition.
   */
  public static void injectLocationStore(LocationService instance,
      LocationStore locationStore) {
    instance.locationStore = locationStore;
  }
}
