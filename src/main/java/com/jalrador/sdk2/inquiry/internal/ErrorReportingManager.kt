/*
 * Sends error reports and session-cancellation notices to the inquiry service in coroutines the
 * caller does not wait on. Each public method returns its launched Job. An error comes either from
 * one InternalErrorInfo serialized with Moshi, or from log text the Logger recorded under a fixed
 * tag that maps to an error type.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.network.toErrorType
import com.jalrador.sdk2.inquiry.logger.LogLevel
import com.jalrador.sdk2.inquiry.logger.Logger
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ErrorReportingManager constructor(
  private val inquiryService: InquiryService,
  private val moshi: Moshi,
  private val logger: Logger
) {

  /**
   * SupervisorJob keeps one failed report from cancelling the scope or the reports running beside
   * it.
   */
  private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  fun reportError(sessionToken: String, errorInfo: InternalErrorInfo) = scope.launch(Dispatchers.IO) {
    val requestBody = ErrorRequest(
      type = errorInfo.toErrorType(),
      cause = moshi.adapter(InternalErrorInfo::class.java).toJsonValue(errorInfo)
    )
    inquiryService.sendError(
      sessionToken = sessionToken,
      request = requestBody
    )
  }

  /**
   * The tags are sent in order, and each send finishes before the next starts. Logs are cleared
   * only after all three, so a send that throws leaves the logs in place.
   */
  fun reportErrors(sessionToken: String) = scope.launch(Dispatchers.IO) {
    reportError(sessionToken, "com.jalrador.sdk2.inquiry.nfc", ErrorRequest.ErrorType.Nfc)
    reportError(sessionToken, "com.jalrador.sdk2.inquiry.network", ErrorRequest.ErrorType.Network)
    // The integrity tag has no type of its own and is reported as Other.
    reportError(sessionToken, "com.jalrador.sdk2.inquiry.integrity", ErrorRequest.ErrorType.Other)
    logger.clearLogs()
  }

  fun reportSessionCancelled(sessionToken: String) = scope.launch(Dispatchers.IO) {
    inquiryService.sendSessionCancelled(sessionToken)
  }

  // Sends the logs recorded under the tag, skipping it when there are none.
  private suspend fun reportError(sessionToken: String, tag: String, type: ErrorRequest.ErrorType, logLevel: LogLevel = LogLevel.Error) {
    logger.readLogs(tag, logLevel)?.let { info ->
      if (info.isBlank()) {
        return
      }
      val requestBody = ErrorRequest(
        type = type,
        cause = moshi.adapter(ErrorLog::class.java).toJsonValue(ErrorLog(info))
      )
      inquiryService.sendError(
        sessionToken = sessionToken,
        request = requestBody
      )
    }
  }
}
