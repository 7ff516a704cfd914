/*
 * Sets three fields on a BlockGeofenceBroadcastReceiver: its preference store, room repository and
 * notification manager. The values come from providers stored at construction. injectMembers asks
 * each provider once per call, in that order, and hands each value to a static setter that writes
 * the field directly. This class never creates a receiver and only fills one it is given, so the
 * fields stay unset until injectMembers has run on that instance.
 */
package com.talrador.drive.android.app.service;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockGeofenceBroadcastReceiver_MembersInjector implements MembersInjector<BlockGeofenceBroadcastReceiver> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  /**
   * Keeps the providers as given and fetches nothing. create is the static route to the same
   * constructor.
   */
  public BlockGeofenceBroadcastReceiver_MembersInjector(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
  }

  public static MembersInjector<BlockGeofenceBroadcastReceiver> create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider) {
    return new BlockGeofenceBroadcastReceiver_MembersInjector(preferenceStoreProvider, talradorRoomRepositoryProvider, talradorNotificationManagerProvider);
  }

  /**
   * A null receiver is not checked for. The preference provider is asked first, and the write to
   * the first field then throws NullPointerException.
   */
  @Override
  public void injectMembers(BlockGeofenceBroadcastReceiver instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
  }

  public static void injectPreferenceStore(BlockGeofenceBroadcastReceiver instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(BlockGeofenceBroadcastReceiver instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectTalradorNotificationManager(BlockGeofenceBroadcastReceiver instance,
      TalradorNotificationManager talradorNotificationManager) {
    instance.talradorNotificationManager = talradorNotificationManager;
  }
}
