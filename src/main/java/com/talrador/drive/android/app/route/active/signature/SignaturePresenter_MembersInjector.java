/*
 * Sets the three dependency fields of an existing SignaturePresenter from stored providers, in the
 * order web service, preference store, route store. SignaturePresenter_Factory uses these same
 * static setters after it builds a presenter, so a change to a setter's name or parameter reaches
 * both.
 */
package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.RouteStore;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignaturePresenter_MembersInjector implements MembersInjector<SignaturePresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<RouteStore> routeStoreProvider;

  public SignaturePresenter_MembersInjector(Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RouteStore> routeStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  public static MembersInjector<SignaturePresenter> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RouteStore> routeStoreProvider) {
    return new SignaturePresenter_MembersInjector(webServiceProvider, preferenceStoreProvider, routeStoreProvider);
  }

  /**
   * Nothing here checks whether the fields were already set, so calling it again overwrites them
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SignaturePresenter instance) {
    injectWebService(instance, webServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectRouteStore(instance, routeStoreProvider.get());
  }

  public static void injectWebService(SignaturePresenter instance, TalradorApi webService) {
    instance.webService = webService;
  }

  /**
   * The presenter receives a PreferenceStore, while the fragment injectors in this package receive
   * DriverPreferences. The two are different declared types, and each is chosen by its own
   * binding.
   */
  public static void injectPreferenceStore(SignaturePresenter instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectRouteStore(SignaturePresenter instance, RouteStore routeStore) {
    instance.routeStore = routeStore;
  }
}
