/*
 * Builds EnvFragment instances on demand. get() creates the fragment with its no-argument
 * constructor, then sets its preference store and room repository through the static methods of
 * EnvFragment_MembersInjector, reading each provider once per call.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvFragment_Factory implements Factory<EnvFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  public EnvFragment_Factory(Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
  }

  @Override
  public EnvFragment get() {
    // Every call returns a new fragment and calls both providers again, so whether two fragments
    // share a dependency depends on the binding's scope.
    EnvFragment instance = newInstance();
    EnvFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    EnvFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    return instance;
  }

  public static EnvFragment_Factory create(
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    return new EnvFragment_Factory(preferenceStoreProvider, talradorRoomRepositoryProvider);
  }

  public static EnvFragment newInstance() {
    return new EnvFragment();
  }
}
