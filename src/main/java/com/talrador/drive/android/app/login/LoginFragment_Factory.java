package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.local.ProfileStore;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginFragment with no arguments, then sets the android injector inherited from its
 * dialog-fragment base and its two own fields. The base is set first, in the same order
 * LoginFragment_MembersInjector uses.
 */
public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  public LoginFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<ProfileStore> profileStoreProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public LoginFragment get() {
    LoginFragment instance = newInstance();
    // The base class field comes from a separate injector, so LoginFragment_MembersInjector only
    // covers presenter and profileStore.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    LoginFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    LoginFragment_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    return instance;
  }

  public static LoginFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<ProfileStore> profileStoreProvider) {
    return new LoginFragment_Factory(dispatchingAndroidInjectorProvider, presenterProvider, profileStoreProvider);
  }

  /**
   * presenter, profileStore and the inherited injector are all null until injected.
   */
  public static LoginFragment newInstance() {
    return new LoginFragment();
  }
}
