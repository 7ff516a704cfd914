package com.talrador.drive.android.app.service;

import com.google.android.gms.common.api.d_2;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;

import dagger.MembersInjector;

import api.BackendApi;
import api.TrackLocationApi;

/**
 * Static setters write each dependency straight into the service's fields, so those fields must
 * stay non-private and visible within this package.
 */
public abstract class ActiveTrackingServiceMembersInjector implements MembersInjector<ActiveTrackingService> {
  public static void injectNotificationManager(ActiveTrackingService instance,
      TalradorNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectTrackingSession(ActiveTrackingService instance,
      RouteStore trackingSession) {
    instance.trackingSession = trackingSession;
  }

  public static void injectPreferences(ActiveTrackingService instance,
      DriverPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The apiClient field takes the d_2 instance as it is, with no check, so a null argument leaves
   * the field null.
   */
  public static void injectApiClient(ActiveTrackingService instance, d_2 apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectLocationRepository(ActiveTrackingService instance,
      MapPosition locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectTrackingHelper(ActiveTrackingService instance,
      TrackLocationApi trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectSettings(ActiveTrackingService instance, BackendApi settings) {
    instance.settings = settings;
  }
}
