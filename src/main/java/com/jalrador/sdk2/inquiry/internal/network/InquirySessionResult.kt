/*
 * Result of an inquiry-session request: Success pairs a non-null session token with the session's
 * config, and Error keeps only the internal cause.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig

internal sealed class InquirySessionResult {
  data class Success(
    val sessionToken: String,
    val inquirySessionConfig: InquirySessionConfig,
  ) : InquirySessionResult()

  data class Error(val cause: InternalErrorInfo) : InquirySessionResult()
}
