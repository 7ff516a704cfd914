/*
 * Injects a TalradorRxWorker's web service and preference store from two providers captured at
 * construction. injectMembers asks each provider once per call and passes the result to a static
 * setter that assigns the field directly.
 */
package com.talrador.drive.android.app.workers;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields on a TalradorRxWorker created elsewhere. This class never constructs one.
 */
public final class TalradorRxWorker_MembersInjector implements MembersInjector<TalradorRxWorker> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public TalradorRxWorker_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<TalradorRxWorker> create(Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new TalradorRxWorker_MembersInjector(webServiceProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(TalradorRxWorker instance) {
    // The web service is set before the preference store; if the first provider throws, neither
    // field changes, and a second call replaces both values.
    injectWebService(instance, webServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private in TalradorRxWorker's package. Null is
   * stored unchecked.
   */
  public static void injectWebService(TalradorRxWorker instance, WebService webService) {
    instance.webService = webService;
  }

  /**
   * Does the same direct write as injectWebService, for the preferenceStore field.
   */
  public static void injectPreferenceStore(TalradorRxWorker instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
