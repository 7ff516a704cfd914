package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ConsentBottomsheetFragment with its no-argument constructor. It then sets the web
 * service, preference store and profile store through the static helpers of
 * ConsentBottomsheetFragment_MembersInjector.
 */
public final class ConsentBottomsheetFragment_Factory
    implements Factory<ConsentBottomsheetFragment> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  public ConsentBottomsheetFragment_Factory(
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ProfileStore> profileStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  /**
   * Every call returns a new fragment, and the three providers are asked in this order each time.
   * If one throws, the half-filled instance is never returned.
   */
  @Override
  public ConsentBottomsheetFragment get() {
    ConsentBottomsheetFragment instance = newInstance();
    ConsentBottomsheetFragment_MembersInjector.injectWebService(
        instance, webServiceProvider.get());
    ConsentBottomsheetFragment_MembersInjector.injectPreferenceStore(
        instance, preferenceStoreProvider.get());
    ConsentBottomsheetFragment_MembersInjector.injectProfileStore(
        instance, profileStoreProvider.get());
    return instance;
  }

  public static ConsentBottomsheetFragment_Factory create(
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ProfileStore> profileStoreProvider) {
    return new ConsentBottomsheetFragment_Factory(
        webServiceProvider, preferenceStoreProvider, profileStoreProvider);
  }

  /**
   * Skips injection: the returned fragment has all three fields unset.
   */
  public static ConsentBottomsheetFragment newInstance() {
    return new ConsentBottomsheetFragment();
  }
}
