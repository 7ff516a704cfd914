package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller

/**
 * What the inquiry asks its host's navigation bar to show, sent on
 * [ExternalInquiryController.getRequestsFlow] whenever the navigation state changes.
 */
data class NavigationRequest(
  val showBackButton: Boolean,
  val showCancelButton: Boolean,
  val isNavigationEnabled: Boolean,
)
