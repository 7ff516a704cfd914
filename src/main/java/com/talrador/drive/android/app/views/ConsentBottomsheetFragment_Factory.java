/*
 * Builds a ConsentBottomsheetFragment in two steps: newInstance calls the no-argument constructor,
 * then get asks each of the three providers once and passes the results to the static helpers of
 * ConsentBottomsheetFragment_MembersInjector. Each call to get yields a new fragment. Whether the
 * injected objects are shared between fragments depends on how each provider is bound.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentBottomsheetFragment_Factory
    implements Factory<ConsentBottomsheetFragment> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public ConsentBottomsheetFragment_Factory(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public ConsentBottomsheetFragment get() {
    ConsentBottomsheetFragment instance = newInstance();
    ConsentBottomsheetFragment_MembersInjector.injectWebService(
        instance, webServiceProvider.get());
    ConsentBottomsheetFragment_MembersInjector.injectPreferenceStore(
        instance, preferenceStoreProvider.get());
    // The value from profileStoreProvider goes to injectSessionStore, which writes the fragment's
    // profileStore field.
    ConsentBottomsheetFragment_MembersInjector.injectSessionStore(
        instance, profileStoreProvider.get());
    return instance;
  }

  public static ConsentBottomsheetFragment_Factory create(
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new ConsentBottomsheetFragment_Factory(
        webServiceProvider, preferenceStoreProvider, profileStoreProvider);
  }

  /**
   * Returns a fragment with none of the three fields set; get fills them afterwards, one helper at
   * a time.
   */
  public static ConsentBottomsheetFragment newInstance() {
    return new ConsentBottomsheetFragment();
  }
}
