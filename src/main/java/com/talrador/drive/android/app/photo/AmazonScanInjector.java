/*
 * Static setters for AmazonScanFragment, each assigning one dependency straight to a field of the
 * given instance with no checks; together they cover the Json, map position, local store and Room
 * repository.
 */
package com.talrador.drive.android.app.photo;

import kotlinx.serialization.json.Json;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

public abstract class AmazonScanInjector implements MembersInjector<AmazonScanFragment> {
  public static void setJson(AmazonScanFragment instance, Json json) {
    // The Json is stored in json.
    instance.json = json;
  }

  /**
   * Parameter and field names do not line up: the MapPosition goes into localStore, and
   * setLocalSettings below puts the LocalStore into preferenceStore.
   */
  public static void setLocalCache(AmazonScanFragment instance, MapPosition localCache) {
    instance.localStore = localCache;
  }

  public static void setLocalSettings(AmazonScanFragment instance, LocalStore localSettings) {
    instance.preferenceStore = localSettings;
  }

  public static void setTalradorRepository(AmazonScanFragment instance, TalradorRoomRepository talradorRepository) {
    instance.talradorRoomRepository = talradorRepository;
  }

}
