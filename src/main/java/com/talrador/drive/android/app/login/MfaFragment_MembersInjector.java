package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import json.JsonCodec;

import api.TalradorApi;

import dagger.MembersInjector;
import kotlinx.serialization.json.Json;

/**
 * Setters for MfaFragment's fields, assigned directly with no checks. The presenter is typed as
 * the LoginViewCallbacks interface, not a concrete class.
 */
public abstract class MfaFragment_MembersInjector implements MembersInjector<MfaFragment> {
  public static void injectAuthService(MfaFragment instance, TalradorApi authService) {
    instance.webService = authService;
  }

  public static void injectPresenter(MfaFragment instance, LoginViewCallbacks presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocalStorage(MfaFragment instance, DriverPreferences localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectPrefsStore(MfaFragment instance, JsonCodec prefsStore) {
    instance.prefsStore = prefsStore;
  }

  public static void injectSerializer(MfaFragment instance, Json serializer) {
    instance.json = serializer;
  }
}
