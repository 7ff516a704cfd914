package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

/** Outcome of verifying the phone's integrity with the server. */
internal sealed class DeviceIntegrityResult {
  object Success : DeviceIntegrityResult()

  data class Error(val error: InternalErrorInfo) : DeviceIntegrityResult()
}
