/*
 * Creates a SignaturePresenter with its no-argument constructor. It then sets the web service,
 * preference store and route store fields from three stored providers, using the static setters of
 * SignaturePresenter_MembersInjector.
 */
package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.RouteStore;
import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<RouteStore> routeStoreProvider;

  public SignaturePresenter_Factory(Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RouteStore> routeStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  /**
   * Each call builds a new presenter and asks all three providers again. The fields are set after
   * construction, so the constructor cannot rely on them.
   */
  @Override
  public SignaturePresenter get() {
    SignaturePresenter instance = newInstance();
    SignaturePresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    SignaturePresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    SignaturePresenter_MembersInjector.injectRouteStore(instance, routeStoreProvider.get());
    return instance;
  }

  public static SignaturePresenter_Factory create(Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RouteStore> routeStoreProvider) {
    return new SignaturePresenter_Factory(webServiceProvider, preferenceStoreProvider, routeStoreProvider);
  }

  /**
   * Returns a presenter with none of the three fields set, so a caller using it on its own must
   * inject them.
   */
  public static SignaturePresenter newInstance() {
    return new SignaturePresenter();
  }

}
