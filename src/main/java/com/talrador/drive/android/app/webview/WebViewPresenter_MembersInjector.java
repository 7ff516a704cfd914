package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.token.AccessTokenRepository;

/**
 * Fills the three fields of an existing WebViewPresenter without constructing one.
 */
public final class WebViewPresenter_MembersInjector implements MembersInjector<WebViewPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  public WebViewPresenter_MembersInjector(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<WebViewPresenter> create(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new WebViewPresenter_MembersInjector(webServiceProvider, profileStoreProvider, preferenceStoreProvider);
  }

  /**
   * Every provider is asked again on each call, and a second call overwrites all three fields. A
   * provider that throws leaves the fields set before it in place.
   */
  @Override
  public void injectMembers(WebViewPresenter instance) {
    injectWebService(instance, webServiceProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * Direct field writes need the presenter's fields to stay non-private and in this package. Null
   * is stored without a check.
   */
  public static void injectWebService(WebViewPresenter instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectProfileStore(WebViewPresenter instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectPreferenceStore(WebViewPresenter instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAccessTokenRepository(WebViewPresenter instance, AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }
}
