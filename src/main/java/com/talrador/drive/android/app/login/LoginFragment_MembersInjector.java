/*
 * Static setters that each write one dependency straight into a LoginFragment field. No setter
 * reads another field, so they can run in any order, and a repeated call simply overwrites the
 * field.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  public static void injectPreferenceStore(LoginFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectSessionStore(LoginFragment instance, DriverDataCache sessionStore) {
    // The DriverDataCache passed as sessionStore is stored in the profileStore field.
    instance.profileStore = sessionStore;
  }

  /**
   * The activity-scoped LoginPresenter, reached through its LoginViewCallbacks side.
   */
  public static void injectLoginPresenter(LoginFragment instance, LoginContract loginPresenter) {
    // This throws ClassCastException when the supplied LoginContract object does not also
    // implement LoginViewCallbacks.
    instance.presenter = (LoginViewCallbacks) loginPresenter;
  }
}
