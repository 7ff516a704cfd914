/*
 * Dagger factory that builds a new ExternalEventLogger around the ExternalInquiryController its
 * provider returns at each get() call.
 */
package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExternalEventLoggerFactory implements Factory<ExternalEventLogger> {
  private final Provider<ExternalInquiryController> controllerProvider;

  public ExternalEventLoggerFactory(Provider<ExternalInquiryController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ExternalEventLogger get() {
    // The controller is fetched per call, not once when the factory is built.
    return newInstance(controllerProvider.get());
  }

  public static ExternalEventLoggerFactory create(
      Provider<ExternalInquiryController> controllerProvider) {
    return new ExternalEventLoggerFactory(controllerProvider);
  }

  /**
   * Static path for callers that already hold a controller, skipping the provider.
   */
  public static ExternalEventLogger newInstance(ExternalInquiryController controller) {
    return new ExternalEventLogger(controller);
  }
}
