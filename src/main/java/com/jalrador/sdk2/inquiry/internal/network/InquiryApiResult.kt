package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.internal.InquiryState
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

/** Outcome of a call that moves the inquiry: the state it is in now, or the error. */
internal sealed class InquiryApiResult {
  data class Success(val state: InquiryState) : InquiryApiResult()

  data class Error(val error: InternalErrorInfo) : InquiryApiResult()
}
