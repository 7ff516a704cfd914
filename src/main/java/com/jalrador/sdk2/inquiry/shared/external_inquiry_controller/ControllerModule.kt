package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller

import dagger.Module
import dagger.Provides

/**
 * The host's controller of an inquiry shown inside its own screen (written from its factory,
 * ExternalInquiryControllerFactory): the host hands it in.
 */
@Module
class ControllerModule(private val controller: ExternalInquiryController) {
  @Provides
  fun externalInquiryController(): ExternalInquiryController = controller
}
