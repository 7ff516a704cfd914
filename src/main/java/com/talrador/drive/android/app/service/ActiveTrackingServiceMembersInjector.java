/*
 * Static setters that each store one dependency into a package-visible field of
 * ActiveTrackingService, with no checks and no required order between them. Several parameters are
 * named differently from the field they fill: trackingSession goes to routeStore, preferences to
 * preferenceStore, locationRepository to locationStore, trackingHelper to trackingApi and settings
 * to webService.
 */
package com.talrador.drive.android.app.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;

import dagger.MembersInjector;

import api.TalradorApi;
import api.TrackLocationApi;

/**
 * Abstract and holds no instance state, so every method is called statically on the class.
 */
public abstract class ActiveTrackingServiceMembersInjector implements MembersInjector<ActiveTrackingService> {
  public static void injectNotificationManager(ActiveTrackingService instance,
      TalradorNotificationManager notificationManager) {
    // Stored as talradorNotificationManager, and a later call replaces the earlier value.
    instance.talradorNotificationManager = notificationManager;
  }

  public static void injectTrackingSession(ActiveTrackingService instance,
      RouteStore trackingSession) {
    instance.routeStore = trackingSession;
  }

  public static void injectPreferences(ActiveTrackingService instance,
      DriverPreferences preferences) {
    instance.preferenceStore = preferences;
  }

  /**
   * The apiClient field takes the GoogleApiClient instance as it is, with no check, so a null argument leaves
   * the field null.
   */
  public static void injectApiClient(ActiveTrackingService instance, GoogleApiClient apiClient) {
    instance.googleApiClient = apiClient;
  }

  public static void injectLocationRepository(ActiveTrackingService instance,
      MapPosition locationRepository) {
    instance.locationStore = locationRepository;
  }

  public static void injectTrackingHelper(ActiveTrackingService instance,
      TrackLocationApi trackingHelper) {
    instance.trackingApi = trackingHelper;
  }

  public static void injectSettings(ActiveTrackingService instance, TalradorApi settings) {
    // The TalradorApi passed as settings becomes the service's webService.
    instance.webService = settings;
  }
}
