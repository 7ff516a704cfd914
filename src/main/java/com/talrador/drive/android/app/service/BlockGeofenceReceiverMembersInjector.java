/*
 * Static setters that store the preferences, Room repository and notification manager into fields
 * of BlockGeofenceBroadcastReceiver, one argument per field and with no checks. injectPreferences
 * writes preferenceStore, and injectRoomRepository writes talradorRoomRepository.
 */
package com.talrador.drive.android.app.service;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;

import dagger.MembersInjector;

/**
 * Abstract and stateless, so the methods need no instance and can run in any order.
 */
public abstract class BlockGeofenceReceiverMembersInjector implements MembersInjector<BlockGeofenceBroadcastReceiver> {
  public static void injectPreferences(BlockGeofenceBroadcastReceiver instance,
      DriverPreferences preferences) {
    instance.preferenceStore = preferences;
  }

  public static void injectRoomRepository(BlockGeofenceBroadcastReceiver instance,
      TalradorRoomRepository roomRepository) {
    instance.talradorRoomRepository = roomRepository;
  }

  public static void injectNotificationManager(BlockGeofenceBroadcastReceiver instance,
      TalradorNotificationManager notificationManager) {
    instance.talradorNotificationManager = notificationManager;
  }
}
