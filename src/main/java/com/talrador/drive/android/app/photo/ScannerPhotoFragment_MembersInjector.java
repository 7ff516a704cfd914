/*
 * Fills five fields of a ScannerPhotoFragment: preferences, analytics, a Room repository, a
 * MapPosition and a barcode scanner repository. The constructor and create store one provider per
 * field. injectMembers then reads each provider once, in the order listed, and passes the value to
 * a static setter that assigns a single field. Two setters write to fields whose names differ from
 * the provider names, so follow the setter, not the provider, when tracing where a value ends up.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;
import com.talrador.drive.android.app.data.local.MapPosition;

public final class ScannerPhotoFragment_MembersInjector implements MembersInjector<ScannerPhotoFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<MapPosition> locationStoreProvider;

  /**
   * The only provider of a BarcodeScannerRepository among the photo injectors here.
   */
  private final Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider;

  public ScannerPhotoFragment_MembersInjector(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.barcodeScannerRepositoryProvider = barcodeScannerRepositoryProvider;
  }

  public static MembersInjector<ScannerPhotoFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider) {
    return new ScannerPhotoFragment_MembersInjector(preferenceStoreProvider, analyticsManagerProvider, talradorRoomRepositoryProvider, locationStoreProvider, barcodeScannerRepositoryProvider);
  }

  /**
   * Five provider calls per fragment; none depends on another, so reordering them changes only
   * which fields stay unset when one get() throws partway.
   */
  @Override
  public void injectMembers(ScannerPhotoFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectBarcodeScannerRepository(instance, barcodeScannerRepositoryProvider.get());
  }

  public static void injectPreferenceStore(ScannerPhotoFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(ScannerPhotoFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The repository lands in roomRepository, not in a field named after the provider.
   */
  public static void injectTalradorRoomRepository(ScannerPhotoFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  /**
   * The MapPosition from the location store provider is stored in the field localDatabase.
   */
  public static void injectLocationStore(ScannerPhotoFragment instance,
      MapPosition locationStore) {
    instance.localDatabase = locationStore;
  }

  /**
   * Public and static, so code holding a fragment can set this field without an injector instance.
   */
  public static void injectBarcodeScannerRepository(ScannerPhotoFragment instance, BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }
}
