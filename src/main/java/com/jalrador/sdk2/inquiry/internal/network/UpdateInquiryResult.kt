package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

/** Outcome of updating the session with what the phone collected. */
internal sealed class UpdateInquiryResult {
  object Success : UpdateInquiryResult()

  data class Error(val error: InternalErrorInfo) : UpdateInquiryResult()
}
