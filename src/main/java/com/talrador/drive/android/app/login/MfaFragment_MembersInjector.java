/*
 * Static setters that put an API client, the login presenter, driver preferences and a JSON
 * serializer into MfaFragment fields. Each setter makes one assignment, with no order needed
 * between them.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import kotlinx.serialization.json.Json;

import api.TalradorApi;

import dagger.MembersInjector;
import kotlinx.serialization.json.Json;

public abstract class MfaFragment_MembersInjector implements MembersInjector<MfaFragment> {
  public static void injectWebService(MfaFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectLoginPresenter(MfaFragment instance, LoginContract loginPresenter) {
    // This throws ClassCastException unless the LoginContract object also implements
    // LoginViewCallbacks.
    instance.presenter = (LoginViewCallbacks) loginPresenter;
  }

  public static void injectPreferenceStore(MfaFragment instance, DriverPreferences preferenceStore) {
    // The preferences land in the localStorage field, and the serializer below lands in json.
    instance.localStorage = preferenceStore;
  }

  public static void injectSerializer(MfaFragment instance, Json serializer) {
    instance.json = serializer;
  }
}
