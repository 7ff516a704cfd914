/*
 * Workflow worker that creates an inquiry from the given attributes through one API call and emits
 * that single result. The attributes come through Dagger's assisted factory, and the API helper is
 * injected.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryResult
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper
import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flow

internal class CreateInquiryWorker @AssistedInject constructor(
  @Assisted private val attributes: InquiryAttributes,
  private val inquiryApiHelper: InquiryApiHelper
) : Worker<CreateInquiryResult> {

  @AssistedFactory
  interface Factory {
    fun create(attributes: InquiryAttributes): CreateInquiryWorker
  }

  override fun run() = flow {
    emit(inquiryApiHelper.createInquiry(attributes))
  }

  /**
   * Only template id, template version and environment are compared. A new worker that differs
   * only in other attributes is treated as the same work, so the runtime keeps the existing
   * request.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is CreateInquiryWorker &&
      attributes.templateId == otherWorker.attributes.templateId &&
      attributes.templateVersion == otherWorker.attributes.templateVersion &&
      attributes.environment == otherWorker.attributes.environment
}
