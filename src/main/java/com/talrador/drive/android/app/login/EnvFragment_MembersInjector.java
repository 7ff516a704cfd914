/*
 * Fills the two dependency fields of an EnvFragment that has already been created. injectMembers
 * reads both providers and writes the values straight into the fragment's fields.
 * EnvFragment_Factory calls the same static inject methods, so both paths set the fields
 * identically.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvFragment_MembersInjector implements MembersInjector<EnvFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  public EnvFragment_MembersInjector(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
  }

  public static MembersInjector<EnvFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    return new EnvFragment_MembersInjector(preferenceStoreProvider, talradorRoomRepositoryProvider);
  }

  @Override
  public void injectMembers(EnvFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
  }

  public static void injectPreferenceStore(EnvFragment instance,
      DriverPreferences preferenceStore) {
    // Writes the field directly, which works because EnvFragment is in this same package and the
    // field is not private.
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(EnvFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }
}
