/*
 * Builds fully populated TrailerRequiredFragment objects. get creates a bare fragment through
 * newInstance, then fills its five fields one by one through the static setters of
 * TrailerRequiredFragment_MembersInjector, taking each value from its provider at that moment.
 * create and the constructor only store the providers, so no dependency is resolved until get
 * runs.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrailerRequiredFragment_Factory implements Factory<TrailerRequiredFragment> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  public TrailerRequiredFragment_Factory(Provider<WebService> webServiceProvider,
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

  @Override
  public TrailerRequiredFragment get() {
    // The fragment exists before any provider is queried, so if a provider throws, the partly
    // filled instance is dropped and nothing is returned.
    TrailerRequiredFragment instance = newInstance();
    // Fields are set in the order web service, location store, preference store, room repository,
    // profile store. The setters do not read each other's fields, so the order only decides which
    // provider runs first.
    TrailerRequiredFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    TrailerRequiredFragment_MembersInjector.injectLocationStore(instance,
        locationStoreProvider.get());
    TrailerRequiredFragment_MembersInjector.injectPreferenceStore(instance,
        preferenceStoreProvider.get());
    TrailerRequiredFragment_MembersInjector.injectTalradorRoomRepository(instance,
        talradorRoomRepositoryProvider.get());
    TrailerRequiredFragment_MembersInjector.injectProfileStore(instance,
        profileStoreProvider.get());
    return instance;
  }

  public static TrailerRequiredFragment_Factory create(Provider<WebService> webServiceProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider) {
    // Arguments are passed by position, but each provider has a different type argument, so
    // swapping two of them would not compile.
    return new TrailerRequiredFragment_Factory(webServiceProvider, locationStoreProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider);
  }

  public static TrailerRequiredFragment newInstance() {
    return new TrailerRequiredFragment();
  }
}
