/*
 * Workflow worker that makes one API call to create a session for the given inquiry id and emits
 * that single result. Dagger's assisted factory supplies the id, and the API helper is injected.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper
import com.jalrador.sdk2.inquiry.internal.network.InquirySessionResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flow

internal class CreateInquirySessionWorker @AssistedInject constructor(
  @Assisted private val inquiryId: String,
  private val inquiryApiHelper: InquiryApiHelper
) : Worker<InquirySessionResult> {

  @AssistedFactory
  interface Factory {
    fun create(inquiryId: String): CreateInquirySessionWorker
  }

  override fun run() = flow {
    emit(inquiryApiHelper.createInquirySession(inquiryId = inquiryId))
  }

  /**
   * Two workers for the same inquiry id count as the same work, so the workflow runtime keeps the
   * running one rather than starting a second session request.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is CreateInquirySessionWorker && inquiryId == otherWorker.inquiryId
}
