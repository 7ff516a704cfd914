/*
 * Fills the dependency fields of a WebViewPresenter by direct assignment, taking values from
 * providers captured at construction. injectMembers pulls from each provider in a fixed order and
 * passes each value to the matching static setter. WebViewPresenter_Factory reuses those same
 * static setters after it builds a presenter. Because the fields are assigned directly, the
 * presenter's fields must be reachable from this package.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.token.AccessTokenRepository;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields of an existing WebViewPresenter without constructing one.
 */
public final class WebViewPresenter_MembersInjector implements MembersInjector<WebViewPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  /**
   * Stores the four providers without checking them; no value is requested until injectMembers
   * runs.
   */
  public WebViewPresenter_MembersInjector(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WebViewPresenter> create(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new WebViewPresenter_MembersInjector(webServiceProvider, profileStoreProvider, preferenceStoreProvider, accessTokenRepositoryProvider);
  }

  /**
   * Every provider is asked again on each call, and a second call overwrites all four fields. A
   * provider that throws leaves the fields set before it in place.
   */
  @Override
  public void injectMembers(WebViewPresenter instance) {
    injectWebService(instance, webServiceProvider.get());
    injectSessionStore(instance, profileStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
  }

  public static void injectWebService(WebViewPresenter instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectSessionStore(WebViewPresenter instance, DriverDataCache profileStore) {
    // The setter is named injectSessionStore but writes the profileStore field.
    instance.profileStore = profileStore;
  }

  public static void injectPreferenceStore(WebViewPresenter instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAccessTokenRepository(WebViewPresenter instance,
      AccessTokenRepository accessTokenRepository) {
    // Sets accessTokenRepository directly; null is stored without a check.
    instance.accessTokenRepository = accessTokenRepository;
  }
}
