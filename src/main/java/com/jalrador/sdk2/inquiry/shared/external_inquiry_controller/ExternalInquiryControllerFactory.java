/*
 * Dagger factory whose get() asks ControllerModule for the ExternalInquiryController and fails on
 * a null result instead of injecting it.
 */
package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalInquiryControllerFactory implements Factory<ExternalInquiryController> {
  private final ControllerModule module;

  public ExternalInquiryControllerFactory(ControllerModule module) {
    this.module = module;
  }

  @Override
  public ExternalInquiryController get() {
    return provideController(module);
  }

  public static ExternalInquiryControllerFactory create(ControllerModule module) {
    return new ExternalInquiryControllerFactory(module);
  }

  public static ExternalInquiryController provideController(ControllerModule instance) {
    // Calls the module on every get(), so whether the same controller comes back depends on the
    // module method.
    return Preconditions.checkNotNullFromProvides(instance.externalInquiryController());
  }
}
