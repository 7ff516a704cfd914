/*
 * Fills the three dependency fields of a PassiveTrackingBroadcastReceiver from Dagger providers.
 * The constructor or create stores the providers. injectMembers then takes one value from each
 * provider and passes it to the matching static setter, which writes the receiver's field
 * directly. Because the setters assign the fields themselves, those fields must stay non-private
 * and visible inside this package.
 */
package com.talrador.drive.android.app.service;

import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the receiver's tracking web service, preference store and location store, in that order.
 */
public final class PassiveTrackingBroadcastReceiver_MembersInjector implements MembersInjector<PassiveTrackingBroadcastReceiver> {
  private final Provider<TrackingWebService> trackingWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public PassiveTrackingBroadcastReceiver_MembersInjector(
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.trackingWebServiceProvider = trackingWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  /**
   * Builds the same injector as the constructor. Callers can use it without naming the
   * constructor.
   */
  public static MembersInjector<PassiveTrackingBroadcastReceiver> create(
      Provider<TrackingWebService> trackingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new PassiveTrackingBroadcastReceiver_MembersInjector(trackingWebServiceProvider, preferenceStoreProvider, locationStoreProvider);
  }

  @Override
  public void injectMembers(PassiveTrackingBroadcastReceiver instance) {
    // get() runs once per provider on each injectMembers call. Whether the value is new or shared
    // depends on how that provider is bound.
    injectTrackingWebService(instance, trackingWebServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  /**
   * Static so that code holding a ready TrackingWebService can set this single field without
   * building the whole injector.
   */
  public static void injectTrackingWebService(PassiveTrackingBroadcastReceiver instance,
      TrackingWebService trackingWebService) {
    instance.trackingWebService = trackingWebService;
  }

  public static void injectPreferenceStore(PassiveTrackingBroadcastReceiver instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectLocationStore(PassiveTrackingBroadcastReceiver instance,
      LocationStore locationStore) {
    instance.locationStore = locationStore;
  }
}
