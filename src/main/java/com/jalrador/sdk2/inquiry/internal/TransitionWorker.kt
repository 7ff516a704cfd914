package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiResult
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.network.inquiryStateFromResponse
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retry.RetryPolicy

/**
 * The worker that moves the inquiry on to its next step: sends the fields of the step the user
 * submitted as the inquiry's transition (`meta.fromStep`, `data.attributes.fields`) under the
 * [retryPolicy], and emits the inquiry's state after it once, or the error (a refused step: 422 with
 * the server's reason). Written from its factories (`TransitionWorkerFactory`,
 * `TransitionWorkerAssistedFactory`); the saved-state helper they hand in is kept.
 */
internal class TransitionWorker(
  val sessionToken: String,
  val inquiryId: String,
  val inquirySessionConfig: InquirySessionConfig,
  val transitionData: TransitionData,
  private val inquiryService: InquiryService,
  private val retryPolicy: RetryPolicy,
  val uiStepSavedStateHelper: UiStepSavedStateHelper,
) : Worker<InquiryApiResult> {

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TransitionWorker && sessionToken == otherWorker.sessionToken &&
      inquiryId == otherWorker.inquiryId && transitionData == otherWorker.transitionData

  override fun run(): Flow<InquiryApiResult> = flow {
    val body = JSONObject()
      .put("meta", JSONObject().put("fromStep", transitionData.fromStep))
      .put("data", JSONObject().put("attributes", JSONObject().put("fields", JSONObject(transitionData.fields))))
    val sent = retryPolicy.run { inquiryService.transition(sessionToken, inquiryId, body.toString().toRequestBody(JSON)) }
    emit(
      when (sent) {
        is NetworkCallResult.Success -> InquiryApiResult.Success(inquiryStateFromResponse(sent.response!!, inquiryId, inquirySessionConfig, sessionToken))
        is NetworkCallResult.Failure -> InquiryApiResult.Error(sent.networkErrorInfo)
      }
    )
  }

  /**
   * What a transition in flight sends: the step submitted and its fields by name, each a string,
   * number, boolean, or a list or map of them.
   */
  @Parcelize
  data class TransitionData(
    val fromStep: String,
    val fields: Map<String, @RawValue Any?>,
  ) : Parcelable

  interface AssistedFactory {
    fun createWorker(
      sessionToken: String,
      inquiryId: String,
      inquirySessionConfig: InquirySessionConfig,
      transitionData: TransitionData,
    ): TransitionWorker
  }

  private companion object {
    val JSON = "application/json".toMediaType()
  }
}
