package com.jalrador.sdk2.inquiry.internal

import android.content.Context
import app.identity.DeviceIdStore
import com.jalrador.sdk2.inquiry.InquiryActivity
import com.jalrador.sdk2.inquiry.internal.fallbackmode.RealFallbackModeManager
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiResult
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.network.inquiryStateFromResponse
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toSocketTimeoutErrorInfo
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.RemoteFontLoader
import com.squareup.workflow1.Worker
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Waits while the server works on what was submitted (its polling mode): checks the inquiry every
 * [InquiryActivity.POLL_INTERVAL_MS], as `InquiryActivity` does, until the server leaves the
 * spinner, then emits the inquiry's state once (the next step, or complete). A failed check emits
 * its error. In fallback mode the fallback session's state is the answer. Written from its
 * factories (`PollingWorkerFactory`, `PollingWorkerAssistedFactory`); the arguments they hand in
 * that the poll does not need (the context, device id store, sandbox flags, font loader) are kept.
 */
internal class PollingWorker(
  val sessionToken: String,
  val inquiryId: String,
  val pollingMode: PollingMode,
  val inquirySessionConfig: InquirySessionConfig,
  /** Whether the waiting screen shows the plain spinner (the spinner state's `useBasicSpinner`). */
  val useBasicSpinner: Boolean,
  val context: Context,
  private val inquiryService: InquiryService,
  val deviceIdStore: DeviceIdStore,
  val sandboxFlags: SandboxFlags,
  private val fallbackModeManager: RealFallbackModeManager,
  val remoteFontLoader: RemoteFontLoader,
) : Worker<InquiryApiResult> {

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is PollingWorker && sessionToken == otherWorker.sessionToken &&
      inquiryId == otherWorker.inquiryId && pollingMode == otherWorker.pollingMode

  override fun run(): Flow<InquiryApiResult> = flow {
    while (true) {
      if (fallbackModeManager.isFallbackModeActive()) {
        val session = fallbackModeManager.currentSession()
        emit(
          if (session != null) InquiryApiResult.Success(session.inquiryState)
          else InquiryApiResult.Error(InternalErrorInfo.UnknownErrorInfo("Current fallback session is unexpectedly null."))
        )
        return@flow
      }
      val response = try {
        inquiryService.checkInquiry(sessionToken, inquiryId)
      } catch (e: SocketTimeoutException) {
        emit(InquiryApiResult.Error(e.toSocketTimeoutErrorInfo()))
        return@flow
      } catch (e: IOException) {
        emit(InquiryApiResult.Error(InternalErrorInfo.NetworkErrorInfo(0, e.message, true)))
        return@flow
      }
      if (!response.isSuccessful) {
        emit(InquiryApiResult.Error(response.toErrorInfo()))
        return@flow
      }
      val state = inquiryStateFromResponse(response.body()!!, inquiryId, inquirySessionConfig, sessionToken)
      if (state !is InquiryState.ShowLoadingSpinner) {
        emit(InquiryApiResult.Success(state))
        return@flow
      }
      delay(InquiryActivity.POLL_INTERVAL_MS)
    }
  }

  interface AssistedFactory {
    fun createWorker(
      sessionToken: String,
      inquiryId: String,
      pollingMode: PollingMode,
      inquirySessionConfig: InquirySessionConfig,
      useBasicSpinner: Boolean,
    ): PollingWorker
  }
}
