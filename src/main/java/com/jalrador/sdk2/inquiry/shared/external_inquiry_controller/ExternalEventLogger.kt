package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller

/**
 * Logs the inquiry's events to the external inquiry controller; made from its constructor by
 * ExternalEventLoggerFactory. No file calls its members yet.
 */
class ExternalEventLogger(val controller: ExternalInquiryController)
