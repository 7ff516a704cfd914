/*
 * Single static setter that writes the analytics manager into NotesFragment's analyticsManager
 * field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public abstract class NotesFragmentMembersInjector implements MembersInjector<NotesFragment> {
  public static void injectAnalyticsManager(NotesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
