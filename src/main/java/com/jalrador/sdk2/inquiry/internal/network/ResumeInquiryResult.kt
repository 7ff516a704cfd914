/*
 * Result of resuming an inquiry: Success gives the inquiry id and a session token that may be
 * null, while Error gives the internal cause.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

internal sealed class ResumeInquiryResult {

  data class Success(
    val inquiryId: String,
    val sessionToken: String?
  ) : ResumeInquiryResult()

  data class Error(val cause: InternalErrorInfo) : ResumeInquiryResult()
}
