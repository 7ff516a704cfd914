/*
 * Gives a NotesFragment its AnalyticsManager. injectMembers reads the single provider and passes
 * the value to a static setter that assigns the analyticsManager field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NotesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NotesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NotesFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // get() runs on each call, so successive fragments receive a shared manager or separate ones
    // depending on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      NotesFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
