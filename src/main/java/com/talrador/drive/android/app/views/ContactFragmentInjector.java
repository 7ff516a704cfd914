/*
 * Static setters that write an AnalyticsManager and a HomeContract.Presenter straight into the
 * matching fields of a ContactFragment. Each touches one field only, so they can run in either
 * order.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

/**
 * Field injection helpers for {@link ContactFragment}.
 */
public abstract class ContactFragmentInjector implements MembersInjector<ContactFragment> {
  public static void injectAnalyticsManager(ContactFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(ContactFragment instance, HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
