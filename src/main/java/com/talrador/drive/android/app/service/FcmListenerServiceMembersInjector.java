/*
 * Static setters that store five dependencies into fields of FcmListenerService, one argument per
 * field, with no checks and no required order. For two of them the parameter and field names
 * differ: settings, a TalradorApi, goes to webService, and preferences goes to preferenceStore.
 */
package com.talrador.drive.android.app.service;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;

import dagger.MembersInjector;

import api.TalradorApi;

/**
 * Abstract with only static methods, so callers never need an instance of it.
 */
public abstract class FcmListenerServiceMembersInjector implements MembersInjector<FcmListenerService> {
  public static void injectRoomRepository(FcmListenerService instance,
      TalradorRoomRepository roomRepository) {
    instance.talradorRoomRepository = roomRepository;
  }

  public static void injectSettings(FcmListenerService instance, TalradorApi settings) {
    instance.webService = settings;
  }

  public static void injectNotificationManager(FcmListenerService instance,
      TalradorNotificationManager notificationManager) {
    instance.talradorNotificationManager = notificationManager;
  }

  public static void injectAnalyticsManager(FcmListenerService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferences(FcmListenerService instance,
      DriverPreferences preferences) {
    instance.preferenceStore = preferences;
  }
}
