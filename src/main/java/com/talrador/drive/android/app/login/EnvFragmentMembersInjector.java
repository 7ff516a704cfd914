/*
 * Static setters that write a room repository and a preference store straight into an
 * EnvFragment's fields. Each one only assigns, so the target fields must stay visible to this
 * package and type-compatible with the arguments.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

public abstract class EnvFragmentMembersInjector implements MembersInjector {
  public static void injectRoomRepository(EnvFragment instance, TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectLocalPreferences(EnvFragment instance, DriverPreferences localPreferences) {
    instance.preferenceStore = localPreferences;
  }
}
