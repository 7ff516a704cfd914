/*
 * Dagger factory that supplies the set built by GovernmentIdModule.createViews from a
 * GovernmentIdCameraScreenViewFactory. Each get() resolves the view factory provider, then
 * provideViews builds the set and rejects a null result through checkNotNullFromProvides.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class GovernmentIdViewSetFactory implements Factory<Set<?>> {
  private final Provider<GovernmentIdCameraScreenViewFactory> viewFactoryProvider;

  public GovernmentIdViewSetFactory(
      Provider<GovernmentIdCameraScreenViewFactory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static GovernmentIdViewSetFactory create(
      Provider<GovernmentIdCameraScreenViewFactory> viewFactoryProvider) {
    return new GovernmentIdViewSetFactory(viewFactoryProvider);
  }

  /**
   * Static, so the set can be built from a view factory that has already been resolved.
   */
  public static Set<?> provideViews(GovernmentIdCameraScreenViewFactory viewFactory) {
    return Preconditions.checkNotNullFromProvides(GovernmentIdModule.createViews(viewFactory));
  }

  @Override
  public Set<?> get() {
    return provideViews(viewFactoryProvider.get());
  }
}
