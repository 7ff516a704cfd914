package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.home.HomeView;

/**
 * Sets the presenter and analytics manager on a ContactFragment. The presenter is typed as the
 * HomeContract.Presenter interface, so any binding of that interface is accepted.
 */
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ContactFragment_MembersInjector(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ContactFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  /**
   * Both providers are asked on every injection. Nothing from a base class is injected here.
   */
  @Override
  public void injectMembers(ContactFragment instance) {
    instance.presenter = presenterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPresenter(
      com.talrador.drive.android.app.views.ContactFragment instance,
      HomeView presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      com.talrador.drive.android.app.views.ContactFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
