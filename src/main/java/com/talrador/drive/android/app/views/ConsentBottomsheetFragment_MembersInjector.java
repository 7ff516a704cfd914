package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the same three fields as ConsentBottomsheetFragment_Factory. Here injectMembers assigns
 * them directly, while the factory goes through the static helpers below, so a new field must be
 * added to both paths.
 */
public final class ConsentBottomsheetFragment_MembersInjector
    implements MembersInjector<ConsentBottomsheetFragment> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  /**
   * Providers are stored without a null check. A null provider fails only when injectMembers calls
   * get on it.
   */
  public ConsentBottomsheetFragment_MembersInjector(
      Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<ConsentBottomsheetFragment> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new ConsentBottomsheetFragment_MembersInjector(
        webServiceProvider, preferenceStoreProvider, profileStoreProvider);
  }

  @Override
  public void injectMembers(ConsentBottomsheetFragment instance) {
    instance.webService = webServiceProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.profileStore = profileStoreProvider.get();
  }

  /**
   * The assignment is direct, so the field must be non-private and in this package.
   */
  public static void injectWebService(
      com.talrador.drive.android.app.views.ConsentBottomsheetFragment instance,
      TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.ConsentBottomsheetFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(
      com.talrador.drive.android.app.views.ConsentBottomsheetFragment instance,
      DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }
}
