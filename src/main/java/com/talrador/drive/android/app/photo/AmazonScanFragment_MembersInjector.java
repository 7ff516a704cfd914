/*
 * Fills three fields of an AmazonScanFragment from providers held since construction. A caller
 * builds the injector with the constructor or create, then calls injectMembers on each fragment.
 * That call asks every provider for a value and passes it to the matching static setter. The
 * static setters can also be called on their own, without an injector instance.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import com.talrador.drive.android.app.data.local.MapPosition;

public final class AmazonScanFragment_MembersInjector implements MembersInjector<AmazonScanFragment> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<MapPosition> locationStoreProvider;

  public AmazonScanFragment_MembersInjector(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<AmazonScanFragment> create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new AmazonScanFragment_MembersInjector(preferenceStoreProvider, talradorRoomRepositoryProvider, locationStoreProvider);
  }

  /**
   * Providers are read one at a time in this order; if one throws, the fields assigned before it
   * stay set and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(AmazonScanFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  public static void injectPreferenceStore(AmazonScanFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(AmazonScanFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The value from the provider named for a location store lands in the fragment's localStore
   * field, not in a field of the same name.
   */
  public static void injectLocationStore(AmazonScanFragment instance,
      MapPosition locationStore) {
    instance.localStore = locationStore;
  }

  /**
   * Writes the fragment's json field, which injectMembers does not touch, so json is set only when
   * this is called directly.
   */
  public static void injectSerializer(AmazonScanFragment instance, Json serializer) {
    instance.json = serializer;
  }
}
