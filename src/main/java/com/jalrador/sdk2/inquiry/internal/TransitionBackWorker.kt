/*
 * Asks the inquiry API to move an inquiry back from a given step and emits that single result as a
 * Workflow worker. Workflow uses doesSameWorkAs to decide whether a new worker replaces a running
 * one, so a rerender that keeps the session token and inquiry ID keeps the existing request.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiResult
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TransitionBackWorker(
  val sessionToken: String,
  val inquiryId: String,
  val fromStep: String,
  val inquirySessionConfig: InquirySessionConfig,
  val inquiryApiHelper: InquiryApiHelper,
) : Worker<InquiryApiResult> {

  // Workers for the same session and inquiry are treated as the same work.
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    // fromStep and inquirySessionConfig are not compared, so a change to only those leaves the
    // running call in place.
    return otherWorker is TransitionBackWorker && sessionToken == otherWorker.sessionToken && inquiryId == otherWorker.inquiryId
  }

  /**
   * This is a cold flow: the call starts only when collected, and the flow emits exactly one
   * result and then completes.
   */
  override fun run(): Flow<InquiryApiResult> = flow {
    val response = inquiryApiHelper.runTransitionBackAny(inquiryId, sessionToken, fromStep, inquirySessionConfig)
    emit(response)
  }

  interface Factory {
    /**
     * The helper is not a parameter, so callers pass only the per-call values.
     */
    fun create(
      sessionToken: String,
      inquiryId: String,
      fromStep: String,
      inquirySessionConfig: InquirySessionConfig,
    ): TransitionBackWorker
  }
}
