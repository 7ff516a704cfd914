/*
 * Sets the analytics manager field of an ExpenseFragment, from the stored provider in
 * injectMembers or from a passed value in injectAnalyticsManager.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseFragment_MembersInjector implements MembersInjector<ExpenseFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ExpenseFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ExpenseFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ExpenseFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ExpenseFragment instance) {
    // The provider is asked on each call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      com.talrador.drive.android.app.views.ExpenseFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
