/*
 * Fills a SplashActivity's presenter and splashFragment fields from Dagger providers, either both
 * at once through injectMembers or one at a time through the static setters. The constructor and
 * create only store the providers. Each injectMembers call asks the presenter and fragment
 * providers for one value each, so whether two activities share a presenter depends on how that
 * binding is scoped. Both paths cast the presenter to SplashPresenter, so the binding behind
 * SplashContract.Presenter must yield that class.
 */
package com.talrador.drive.android.app.splash;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashContract.Presenter> splashPresenterProvider;

  private final Provider<SplashFragment> splashFragmentProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashContract.Presenter> splashPresenterProvider,
      Provider<SplashFragment> splashFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.splashFragmentProvider = splashFragmentProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashContract.Presenter> splashPresenterProvider,
      Provider<SplashFragment> splashFragmentProvider) {
    return new SplashActivity_MembersInjector(
        androidInjectorProvider, splashPresenterProvider, splashFragmentProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // SplashActivity is on its Hilt base (no dagger.android injector field).
    instance.presenter = (SplashPresenter) splashPresenterProvider.get();
    // Runs after the presenter is set, so if the presenter cast throws ClassCastException,
    // splashFragment stays unset.
    instance.splashFragment = splashFragmentProvider.get();
  }

  public static void injectSplashPresenter(
      SplashActivity instance, SplashContract.Presenter splashPresenter) {
    instance.presenter = (SplashPresenter) splashPresenter;
  }

  public static void injectSplashFragment(
      SplashActivity instance, SplashFragment splashFragment) {
    instance.splashFragment = splashFragment;
  }
}
