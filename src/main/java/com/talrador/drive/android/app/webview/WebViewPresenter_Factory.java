/*
 * Creates WebViewPresenter instances for Dagger. get calls the no-argument constructor, then sets
 * the web service, profile store and preference store through the static setters of
 * WebViewPresenter_MembersInjector. Each call to get builds a new presenter and asks all three
 * providers again.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  public WebViewPresenter_Factory(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public WebViewPresenter get() {
    // If a provider throws after construction, the partly filled presenter is dropped because it
    // is never returned.
    WebViewPresenter instance = newInstance();
    WebViewPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    WebViewPresenter_MembersInjector.injectSessionStore(instance, profileStoreProvider.get());
    WebViewPresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    return instance;
  }

  public static WebViewPresenter_Factory create(Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new WebViewPresenter_Factory(webServiceProvider, profileStoreProvider, preferenceStoreProvider);
  }

  /**
   * Returns a presenter with no fields set; the caller must inject it before use.
   */
  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }
}
