/*
 * Dagger factory that creates a new NavigationStateManager on every get(), wired to the
 * ExternalInquiryController from its provider.
 */
package com.jalrador.sdk2.inquiry.shared.navigation;

import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigationStateManagerFactory implements Factory<NavigationStateManager> {
  private final Provider<ExternalInquiryController> controllerProvider;

  public NavigationStateManagerFactory(Provider<ExternalInquiryController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NavigationStateManager get() {
    // The controller is requested only when a manager is created, not when the factory is built.
    return newInstance(controllerProvider.get());
  }

  public static NavigationStateManagerFactory create(
      Provider<ExternalInquiryController> controllerProvider) {
    return new NavigationStateManagerFactory(controllerProvider);
  }

  /**
   * Lets callers that already hold a controller build a manager without the provider.
   */
  public static NavigationStateManager newInstance(ExternalInquiryController controller) {
    return new NavigationStateManager(controller);
  }
}
