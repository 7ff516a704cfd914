package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.jalrador.sdk2.inquiry.FallbackMode
import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import com.jalrador.sdk2.inquiry.internal.Environment
import com.jalrador.sdk2.inquiry.internal.InquiryState
import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes
import com.jalrador.sdk2.inquiry.internal.network.TransitionBackRequest
import com.jalrador.sdk2.inquiry.internal.network.toInquiryState
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs an inquiry on the phone, against the fallback server, once the inquiry server is not used:
 * the inquiry's state comes from the fallback server ([FallbackModeApi.fetchState]) and its steps
 * are kept here. Fallback mode is active while such a session is open.
 */
internal class RealFallbackModeManager(
  private val mode: FallbackMode,
  private val api: FallbackModeApi,
  private val environment: Environment,
  moshi: Moshi,
) : FallbackModeManager {
  /**
   * The fallback inquiry: its id and token, the step it is at and its state; [previous] the states of
   * the steps before it, which its transitions on the phone add.
   */
  class Session(
    val inquiryId: String,
    val sessionToken: String,
    val nextStep: NextStep?,
    val inquiryState: InquiryState,
    val previous: List<InquiryState>,
  )

  @Volatile
  private var session: Session? = null

  fun fallbackMode(): FallbackMode = mode

  fun isFallbackModeActive(): Boolean = mode != FallbackMode.OFF && session != null

  fun currentSession(): Session? = session

  override fun isFallbackMode(): Boolean = isFallbackModeActive()

  /**
   * Submits the fallback inquiry's document step: 401 when [token] is not the open session's, 409
   * when the session is not at the step the request is from; else the request is sent to the
   * fallback server (its error is returned as is), which then gives the state the inquiry is at
   * now, and the submitted step's state is kept as the one before it.
   */
  override suspend fun submitDocument(token: String, submitDocumentRequest: SubmitDocumentRequest): Response<Unit> {
    val current = session
    if (current == null || current.sessionToken != token) {
      return Response.error(401, """{"errors":[{"title":"No fallback inquiry is open for this session"}]}""".toResponseBody())
    }
    val fromStep = submitDocumentRequest.meta.fromStep
    if (current.inquiryState.fromStep != fromStep) {
      return Response.error(409, """{"errors":[{"title":"Inquiry is not at step '$fromStep'"}]}""".toResponseBody())
    }
    @Suppress("UNCHECKED_CAST")
    val submitted = api.submitDocument(token, current.inquiryId, submitDocumentRequest) as Response<Unit>
    if (!submitted.isSuccessful) return submitted
    val attributes = InquiryAttributes(inquiryId = current.inquiryId, sessionToken = token, environment = environment)
    @Suppress("UNCHECKED_CAST")
    val response = api.fetchState(attributes) as Response<ResponseBody>
    if (!response.isSuccessful) return Response.error(response.code(), response.errorBody() ?: "".toResponseBody())
    val inquiry = CheckInquiryResponse.fromJson(response.body()!!.string())
    session = Session(
      inquiryId = current.inquiryId,
      sessionToken = token,
      nextStep = nextStepOf(inquiry.data.attributes.nextStepType),
      inquiryState = inquiry.toInquiryState(current.inquiryId, token, InquirySessionConfig.default),
      previous = current.previous + current.inquiryState,
    )
    return Response.success(Unit)
  }

  /**
   * Opens the fallback inquiry of [params] from the state the fallback server gives for it (the
   * inquiry as the inquiry server answers it, with its session token in meta); null when it opened,
   * else the error.
   */
  suspend fun createInquiry(params: InquiryAttributes): InternalErrorInfo? {
    @Suppress("UNCHECKED_CAST")
    val response = api.fetchState(params) as Response<ResponseBody>
    if (!response.isSuccessful) return response.toErrorInfo()
    val json = response.body()!!.string()
    val inquiry = CheckInquiryResponse.fromJson(json)
    val sessionToken = JSONObject(json).optJSONObject("meta")?.optString("sessionToken")
      ?: return InternalErrorInfo.UnknownErrorInfo("The fallback inquiry has no session token.")
    session = Session(
      inquiryId = inquiry.data.id,
      sessionToken = sessionToken,
      nextStep = nextStepOf(inquiry.data.attributes.nextStepType),
      inquiryState = inquiry.toInquiryState(inquiry.data.id, sessionToken, InquirySessionConfig.default),
      previous = emptyList(),
    )
    return null
  }

  /** Goes back from the fallback inquiry's step to the one before it; 409 when it is at its first step. */
  suspend fun transitionBack(inquiryId: String, body: TransitionBackRequest): Response<Unit> {
    val current = session
    if (current == null || current.inquiryId != inquiryId || current.previous.isEmpty() ||
      current.inquiryState.fromStep != body.meta.fromStep
    ) {
      return Response.error(409, """{"errors":[{"title":"Inquiry is not at step '${body.meta.fromStep}'"}]}""".toResponseBody())
    }
    val state = current.previous.last()
    session = Session(current.inquiryId, current.sessionToken, nextStepOf(state), state, current.previous.dropLast(1))
    return Response.success(Unit)
  }

  private fun nextStepOf(type: String?): NextStep? = when (type) {
    "ui" -> NextStep.Ui()
    "document" -> NextStep.Document()
    "selfie" -> NextStep.Selfie()
    "government_id" -> NextStep.GovernmentId()
    else -> null
  }

  private fun nextStepOf(state: InquiryState): NextStep? = when (state) {
    is InquiryState.UiStepRunning -> NextStep.Ui()
    is InquiryState.DocumentStepRunning -> state.documentStep
    is InquiryState.SelfieStepRunning -> NextStep.Selfie()
    is InquiryState.GovernmentIdStepRunning -> NextStep.GovernmentId()
    else -> null
  }
}
