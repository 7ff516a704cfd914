package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper
import com.jalrador.sdk2.inquiry.internal.network.ResumeInquiryResult
import kotlinx.coroutines.flow.flow

/** Exchanges a one-time link code for the inquiry it opens and its session token. */
internal class ExchangeOneTimeCodeWorker(
  private val oneTimeLinkCode: String,
  private val inquiryApiHelper: InquiryApiHelper,
) : Worker<ResumeInquiryResult> {

  interface AssistedFactory {
    fun createWorker(oneTimeLinkCode: String): ExchangeOneTimeCodeWorker
  }

  /** Emits the one result of the exchange, then completes. */
  override fun run() = flow {
    emit(inquiryApiHelper.exchangeOneTimeLinkCode(oneTimeLinkCode))
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is ExchangeOneTimeCodeWorker && oneTimeLinkCode == otherWorker.oneTimeLinkCode
}
