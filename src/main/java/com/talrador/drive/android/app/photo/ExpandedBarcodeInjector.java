/*
 * Static setters for ExpandedBarcodeFragment, each writing one dependency into one field of the
 * given instance: analytics, barcode scanner repository, map position, local store and Room
 * repository. They assign exactly what they receive, with no null check.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

import dagger.MembersInjector;

public abstract class ExpandedBarcodeInjector implements MembersInjector<ExpandedBarcodeFragment> {
  public static void setAnalyticsManager(
      ExpandedBarcodeFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setBarcodeScannerRepository(ExpandedBarcodeFragment instance, BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }

  /**
   * The MapPosition lands in the field mapPosition, and the next setter puts the LocalStore into
   * localStore, so parameter names differ from field names.
   */
  public static void setLocalCache(ExpandedBarcodeFragment instance, MapPosition localCache) {
    instance.mapPosition = localCache;
  }

  public static void setLocalSettings(
      ExpandedBarcodeFragment instance, LocalStore localSettings) {
    instance.localStore = localSettings;
  }

  /**
   * The Room repository is kept under talradorRoomRepository.
   */
  public static void setTalradorRepository(ExpandedBarcodeFragment instance, TalradorRoomRepository talradorRepository) {
    instance.talradorRoomRepository = talradorRepository;
  }

}
