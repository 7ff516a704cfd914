/*
 * Sets the analytics manager on a RatingFragment. create wraps a provider in an injector, and
 * injectMembers takes one value from that provider on each call and hands it to the static
 * injectAnalyticsManager, which writes the fragment's field directly.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RatingFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RatingFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // The provider is queried here rather than in the constructor, so the manager is resolved when
    // a fragment is injected, not when the injector is built.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(RatingFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
