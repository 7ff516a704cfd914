/*
 * Fills two fields of a ReceiptPhotoFragment, analyticsManager and locationStore. It reads each
 * stored provider once per injectMembers call and hands the value to that field's static setter. A
 * third setter writes preferenceStore but has no provider behind it.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Fills only AnalyticsManager and MapPosition. Unlike PermissionFragment_MembersInjector, it
 * never sets an android injector.
 */
public final class ReceiptPhotoFragment_MembersInjector implements MembersInjector<ReceiptPhotoFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MapPosition> locationStoreProvider;

  public ReceiptPhotoFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<ReceiptPhotoFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new ReceiptPhotoFragment_MembersInjector(analyticsManagerProvider, locationStoreProvider);
  }

  /**
   * Analytics is read before the MapPosition; if the first provider throws, neither field changes,
   * and if the second throws, only analyticsManager is set.
   */
  @Override
  public void injectMembers(ReceiptPhotoFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  public static void injectAnalyticsManager(ReceiptPhotoFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocationStore(ReceiptPhotoFragment instance,
      MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  /**
   * Runs only when code outside this class calls it; injectMembers leaves preferenceStore
   * untouched, so the field holds whatever it had before unless this runs.
   */
  public static void injectPreferenceStore(ReceiptPhotoFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
