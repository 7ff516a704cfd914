package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an MfaFragment and injects it in the same order as MfaFragment_MembersInjector. The
 * android injector field of DaggerDialogFragment is set first, then the fragment's own fields.
 */
public final class MfaFragment_Factory implements Factory<MfaFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public MfaFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Produces a new fragment on each call. The presenter comes through the LoginContract.Presenter
   * binding, so which implementation arrives depends on that binding and not on this class.
   */
  @Override
  public MfaFragment get() {
    MfaFragment instance = newInstance();
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    MfaFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    MfaFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    MfaFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    return instance;
  }

  public static MfaFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new MfaFragment_Factory(
        androidInjectorProvider, presenterProvider, webServiceProvider, preferenceStoreProvider);
  }

  public static MfaFragment newInstance() {
    return new MfaFragment();
  }
}
