package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper
import com.jalrador.sdk2.inquiry.internal.network.UpdateInquiryResult
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import kotlinx.coroutines.flow.flow

/**
 * Updates the inquiry's session with what the phone collects for it (device integrity, location,
 * threat events), as the session's config asks.
 */
internal class UpdateInquirySessionWorker(
  private val sessionToken: String,
  private val inquiryId: String,
  private val inquirySessionConfig: InquirySessionConfig,
  private val inquiryApiHelper: InquiryApiHelper,
) : Worker<UpdateInquiryResult> {

  interface AssistedFactory {
    fun createWorker(sessionToken: String, inquiryId: String, inquirySessionConfig: InquirySessionConfig): UpdateInquirySessionWorker
  }

  /** Emits the one result of the update, then completes. */
  override fun run() = flow {
    emit(inquiryApiHelper.updateInquiry(sessionToken, inquirySessionConfig))
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is UpdateInquirySessionWorker && sessionToken == otherWorker.sessionToken &&
      inquiryId == otherWorker.inquiryId
}
