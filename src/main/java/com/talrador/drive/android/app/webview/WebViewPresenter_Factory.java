package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WebViewPresenter on every get(), with no caching here.
 */
public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public WebViewPresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public WebViewPresenter get() {
    // The no-argument constructor runs first. WebViewPresenter therefore cannot use webService,
    // profileStore or preferenceStore until these three calls return.
    WebViewPresenter instance = newInstance();
    WebViewPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    WebViewPresenter_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    WebViewPresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is queried until get().
   */
  public static WebViewPresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new WebViewPresenter_Factory(webServiceProvider, profileStoreProvider, preferenceStoreProvider);
  }

  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }
}
