/*
 * Static setters that each assign one dependency straight into a field of a LoginActivity. There
 * are no checks, so a null argument is stored as null. Several fields carry names unlike their
 * parameters, and each field's type must accept the value it is given.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

import api.TalradorApi;
import api.SupportChatApi;

import dagger.MembersInjector;

public abstract class LoginActivityMembersInjector implements MembersInjector {
  /**
   * The LoginViewCallbacks argument is stored in loginPresenter.
   */
  public static void injectLoginNavigator(LoginActivity instance, LoginViewCallbacks loginNavigator) {
    // The cast throws ClassCastException unless the callbacks object passed in is actually a
    // LoginPresenter.
    instance.loginPresenter = (LoginPresenter) loginNavigator;
  }

  public static void injectLocalPreferences(LoginActivity instance,
      DriverPreferences localPreferences) {
    // The value lands in preferenceStore. Renaming that field breaks this setter at compile time.
    instance.preferenceStore = localPreferences;
  }

  public static void injectAnalyticsManager(LoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRoomRepository(LoginActivity instance,
      TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  /**
   * The SupportChatApi argument is stored in sessionStore, so that field's type must
   * accept it.
   */
  public static void injectCoroutineDispatchers(LoginActivity instance,
      SupportChatApi coroutineDispatchers) {
    instance.sessionStore = coroutineDispatchers;
  }

  public static void injectBarcodeScannerRepository(LoginActivity instance,
      BarcodeScannerRepository barcodeScannerRepository) {
    // Assigned as given, so the activity shares whatever repository instance the caller provides.
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }

  public static void injectApiService(LoginActivity instance, TalradorApi apiService) {
    instance.webService = apiService;
  }
}
