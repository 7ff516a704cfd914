/*
 * Fills the five dependency fields of an existing TrailerRequiredFragment. injectMembers asks each
 * stored provider for a value, in the order web service, location store, preference store, room
 * repository, profile store, and passes it to a matching static setter. Those setters write the
 * fragment's fields directly. TrailerRequiredFragment_Factory calls the same setters on a fragment
 * it has just built, so both paths set the same fields in the same order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailerRequiredFragment_MembersInjector implements MembersInjector<TrailerRequiredFragment> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  /**
   * The providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public TrailerRequiredFragment_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<TrailerRequiredFragment> create(
      Provider<WebService> webServiceProvider, Provider<LocationStore> locationStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider) {
    return new TrailerRequiredFragment_MembersInjector(webServiceProvider, locationStoreProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider);
  }

  @Override
  public void injectMembers(TrailerRequiredFragment instance) {
    // No null checks are made here. Whatever a provider returns, including null, goes straight
    // into the field. A null provider or a null instance fails here with a NullPointerException,
    // not at construction.
    injectWebService(instance, webServiceProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
  }

  /**
   * Each setter writes exactly one field and reads nothing, so a caller can set a single
   * dependency by hand without going through the providers.
   */
  public static void injectWebService(TrailerRequiredFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectLocationStore(TrailerRequiredFragment instance,
      LocationStore locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectPreferenceStore(TrailerRequiredFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(TrailerRequiredFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectProfileStore(TrailerRequiredFragment instance,
      ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }
}
