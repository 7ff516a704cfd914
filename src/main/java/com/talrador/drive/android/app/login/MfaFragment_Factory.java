package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Creates an MfaFragment and injects it in the same order as the fragment component: presenter,
 * web service, preference store, serializer.
 */
public final class MfaFragment_Factory implements Factory<MfaFragment> {
  private final Provider<LoginContract> presenterProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<Json> serializerProvider;

  public MfaFragment_Factory(
      Provider<LoginContract> presenterProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<Json> serializerProvider) {
    this.presenterProvider = presenterProvider;
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Produces a new fragment on each call. The presenter comes through the activity's LoginContract
   * binding, so which implementation arrives depends on that binding and not on this class.
   */
  @Override
  public MfaFragment get() {
    MfaFragment instance = newInstance();
    MfaFragment_MembersInjector.injectLoginPresenter(instance, presenterProvider.get());
    MfaFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    MfaFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    MfaFragment_MembersInjector.injectSerializer(instance, serializerProvider.get());
    return instance;
  }

  public static MfaFragment_Factory create(
      Provider<LoginContract> presenterProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<Json> serializerProvider) {
    return new MfaFragment_Factory(
        presenterProvider, webServiceProvider, preferenceStoreProvider, serializerProvider);
  }

  public static MfaFragment newInstance() {
    return new MfaFragment();
  }
}
