/*
 * Static setters for ScannerPhotoFragment, each assigning one dependency to one field: analytics,
 * barcode scanner repository, map position, driver preferences and the Room repository. They store
 * exactly what they receive.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

import dagger.MembersInjector;

public abstract class ScannerPhotoInjector implements MembersInjector<ScannerPhotoFragment> {
  public static void setAnalyticsManager(
      ScannerPhotoFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setBarcodeScannerRepository(ScannerPhotoFragment instance, BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }

  /**
   * The MapPosition is written to localDatabase, and setLocalSettings below puts the
   * DriverPreferences into preferenceStore.
   */
  public static void setLocalCache(ScannerPhotoFragment instance, MapPosition localCache) {
    instance.localDatabase = localCache;
  }

  public static void setLocalSettings(
      ScannerPhotoFragment instance, DriverPreferences localSettings) {
    instance.preferenceStore = localSettings;
  }

  /**
   * The Room repository is kept under roomRepository here, not under talradorRoomRepository as in
   * the other fragments.
   */
  public static void setTalradorRepository(ScannerPhotoFragment instance, TalradorRoomRepository talradorRepository) {
    instance.roomRepository = talradorRepository;
  }

}
