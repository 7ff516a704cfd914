/*
 * A single static setter that writes the given AnalyticsManager into ExpenseFragment's
 * analyticsManager field, with no null check.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public abstract class ExpenseFragmentMembersInjector implements MembersInjector<ExpenseFragment> {
  public static void injectAnalyticsManager(ExpenseFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
