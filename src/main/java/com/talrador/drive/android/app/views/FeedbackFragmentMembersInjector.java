package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

import api.ApiService;

/**
 * Static setters for FeedbackFragment fields. The names differ from their targets: the session
 * manager lands in webService and the local store in preferenceStore.
 */
public abstract class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  public static void injectSessionManager(FeedbackFragment instance, ApiService sessionManager) {
    instance.webService = sessionManager;
  }

  public static void injectLocalStore(FeedbackFragment instance, LocalStore localStore) {
    instance.preferenceStore = localStore;
  }

  public static void injectAnalyticsManager(FeedbackFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
