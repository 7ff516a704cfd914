/*
 * Fills four fields of a GigPhotoFragment: its DriverPreferences (held under the preference store
 * name), room repository, analytics manager and MapPosition. injectMembers pulls one value from
 * each stored provider and hands it to the static setter for that field, so each injected fragment
 * costs one call per provider. A fifth setter, injectPhotoApi, has no provider here and runs only
 * when called directly.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;
import api.ImageUploadApi;

public final class GigPhotoFragment_MembersInjector implements MembersInjector<GigPhotoFragment> {
  /**
   * Named for a preference store but typed as DriverPreferences; the value ends up in the
   * fragment's preferenceStore field.
   */
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MapPosition> locationStoreProvider;

  public GigPhotoFragment_MembersInjector(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<GigPhotoFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new GigPhotoFragment_MembersInjector(preferenceStoreProvider, talradorRoomRepositoryProvider, analyticsManagerProvider, locationStoreProvider);
  }

  /**
   * Each get() runs once per injectMembers call; whether two fragments share an object depends on
   * the provider passed in, not on this class.
   */
  @Override
  public void injectMembers(GigPhotoFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  public static void injectPreferenceStore(GigPhotoFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(GigPhotoFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectAnalyticsManager(GigPhotoFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Unlike the AmazonScanFragment injector, this one writes the MapPosition into a field named
   * locationStore.
   */
  public static void injectLocationStore(GigPhotoFragment instance,
      MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  /**
   * Sets imageUploadApi from the given ImageUploadApi; injectMembers never calls this, so the
   * field keeps its prior value unless a caller does.
   */
  public static void injectPhotoApi(GigPhotoFragment instance, ImageUploadApi photoApi) {
    instance.imageUploadApi = photoApi;
  }
}
