/*
 * Member injection for ExpandedBarcodeFragment. Each static setter takes the fragment and one
 * dependency and assigns that dependency to the matching field, so those fields must be visible
 * from this package. The setters hold no state and check nothing. A null argument is stored as
 * given, and the setters can run in any order.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

/**
 * Sets the injected fields of ExpandedBarcodeFragment, one at a time; each setter writes the field directly.
 */
public final class ExpandedBarcodeFragment_MembersInjector {
  /**
   * The private constructor keeps the class from being created from outside; it is used only
   * through its static setters.
   */
  private ExpandedBarcodeFragment_MembersInjector() {
  }

  public static void injectAnalyticsManager(ExpandedBarcodeFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Like every setter here, this one overwrites whatever the field held before.
   */
  public static void injectBarcodeScannerRepository(ExpandedBarcodeFragment instance, BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }

  public static void injectMapPosition(ExpandedBarcodeFragment instance, MapPosition mapPosition) {
    instance.mapPosition = mapPosition;
  }

  public static void injectLocalStore(ExpandedBarcodeFragment instance, LocalStore localStore) {
    instance.localStore = localStore;
  }

  public static void injectTalradorRoomRepository(ExpandedBarcodeFragment instance, TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }
}
