package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

/**
 * Assigns LoginFragment's preferences, cache and presenter fields directly. Nothing here orders
 * the calls or rejects null.
 */
public abstract class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  public static void injectUserPreferences(LoginFragment instance,
      DriverPreferences userPreferences) {
    instance.preferenceStore = userPreferences;
  }

  public static void injectAppSettings(LoginFragment instance, DriverDataCache appSettings) {
    instance.profileStore = appSettings;
  }

  public static void injectPresenter(LoginFragment instance, LoginViewCallbacks presenter) {
    instance.presenter = presenter;
  }
}
