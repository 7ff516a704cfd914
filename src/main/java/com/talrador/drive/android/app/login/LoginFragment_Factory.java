/*
 * Produces LoginFragment instances for the component. The three providers are stored untouched
 * until get(), which makes a new fragment and passes each provider's value to a static
 * LoginFragment_MembersInjector setter.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginFragment with no arguments, then sets its three own fields, in the same order the
 * fragment component injects them.
 */
public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final Provider<LoginContract> presenterProvider;

  private final Provider<DriverDataCache> sessionStoreProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  public LoginFragment_Factory(
      Provider<LoginContract> presenterProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public LoginFragment get() {
    // Each call returns a new fragment; apart from the providers themselves, the factory keeps no
    // state between calls.
    LoginFragment instance = newInstance();
    // The presenter provider is typed as LoginContract; LoginFragment_MembersInjector decides how
    // that value is stored on the fragment.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, presenterProvider.get());
    LoginFragment_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    LoginFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    return instance;
  }

  public static LoginFragment_Factory create(
      Provider<LoginContract> presenterProvider,
      Provider<DriverDataCache> sessionStoreProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    // Static counterpart of the constructor, taking the same three providers in the same order.
    return new LoginFragment_Factory(presenterProvider, sessionStoreProvider, preferenceStoreProvider);
  }

  public static LoginFragment newInstance() {
    return new LoginFragment();
  }
}
