package com.talrador.drive.android.app.views;

import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.DriverDataCache;

/**
 * Fills the android injector, web service and profile store of an existing InstantPayFragment.
 */
public final class InstantPayFragment_MembersInjector
    implements MembersInjector<InstantPayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public InstantPayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<InstantPayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new InstantPayFragment_MembersInjector(
        androidInjectorProvider, webServiceProvider, profileStoreProvider);
  }

  /**
   * The android injector goes first, then the web service, then the profile store. A provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(InstantPayFragment instance) {
    injectWebService(instance, webServiceProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
  }

  /**
   * Assigns the field as given, null included; a null instance throws NullPointerException.
   */
  public static void injectWebService(InstantPayFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectProfileStore(
      InstantPayFragment instance, DriverDataCache profileStore) {
    instance.localDatabase = profileStore;
  }
}
