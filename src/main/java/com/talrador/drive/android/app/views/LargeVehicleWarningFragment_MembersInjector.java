/*
 * Takes a HomeContract.Presenter from its provider and stores it, cast to HomeView, in a
 * LargeVehicleWarningFragment's homeNavigator field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeVehicleWarningFragment_MembersInjector
    implements MembersInjector<LargeVehicleWarningFragment> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  public LargeVehicleWarningFragment_MembersInjector(
      Provider<HomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LargeVehicleWarningFragment> create(
      Provider<HomeContract.Presenter> presenterProvider) {
    return new LargeVehicleWarningFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LargeVehicleWarningFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LargeVehicleWarningFragment instance, HomeContract.Presenter presenter) {
    // The object must implement HomeView as well as HomeContract.Presenter, or the cast throws
    // ClassCastException during injection. A null presenter passes the cast and leaves
    // homeNavigator null.
    instance.homeNavigator = (HomeView) presenter;
  }
}
