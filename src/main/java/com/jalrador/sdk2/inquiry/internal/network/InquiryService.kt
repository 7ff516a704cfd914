package com.jalrador.sdk2.inquiry.internal.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The inquiry server's calls (under /api/internal/verify/v1/). Bodies are JSON written and read by
 * the callers; sessionToken is the full Authorization value ("Bearer …").
 */
internal interface InquiryService {

  @POST("api/internal/verify/v1/inquiry-sessions")
  suspend fun createInquirySession(
    @Body requestBody: RequestBody,
    @Header("persona-device-id") deviceId: String?,
  ): Response<ResponseBody>

  /** The same call with typed bodies (InquiryApiHelper); the device id the server issues comes back as a header. */
  @POST("api/internal/verify/v1/inquiry-sessions")
  suspend fun createInquirySession(
    @Body requestBody: CreateInquirySessionRequest,
    @Header("persona-device-id") deviceId: String?,
  ): Response<CreateInquirySessionResponse>

  /** Creates an inquiry from a template; [fallbackMode] "defer" lets the server defer it to the fallback server. */
  @POST("api/internal/verify/v1/inquiries")
  suspend fun createInquiry(
    @Body body: CreateInquiryRequest,
    @Header("fallback-mode") fallbackMode: String?,
  ): Response<CreateInquiryResponse>

  /** Exchanges a one-time link code for the inquiry it opens and a session. */
  @POST("api/internal/verify/v1/one-time-link-codes/exchange")
  suspend fun exchangeOneTimeLinkCode(
    @Body body: ExchangeOneTimeLinkCodeRequest,
  ): Response<ExchangeOneTimeLinkCodeResponse>

  /** Goes back from step meta.fromStep; the answer is the inquiry at the step before it. */
  @POST("api/internal/verify/v1/inquiries/{inquiryId}/transition-back")
  suspend fun transitionBack(
    @Path("inquiryId") inquiryId: String,
    @Header("Authorization") sessionToken: String,
    @Body body: TransitionBackRequest,
  ): Response<ResponseBody>

  /** Sends the phone's integrity token for the server to verify. */
  @POST("api/internal/verify/v1/inquiry-sessions/device-integrity")
  suspend fun verifyDeviceIntegrity(
    @Header("Authorization") sessionToken: String,
    @Body body: VerifyDeviceIntegrityRequest,
  ): Response<ResponseBody>

  /** Adds the phone's location and threat events to the session. */
  @PATCH("api/internal/verify/v1/inquiry-sessions")
  suspend fun updateInquirySession(
    @Header("Authorization") sessionToken: String,
    @Body body: UpdateInquirySessionRequest,
  ): Response<ResponseBody>

  @GET("api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun checkInquiry(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
  ): Response<ResponseBody>

  /** Submits the fields of step meta.fromStep; the answer is the inquiry at its next step. */
  @POST("api/internal/verify/v1/inquiries/{inquiryId}/transition")
  suspend fun transition(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
    @Body requestBody: RequestBody,
  ): Response<ResponseBody>

  @POST("api/internal/verify/v1/inquiry-sessions/cancel")
  suspend fun sendSessionCancelled(
    @Header("Authorization") sessionToken: String,
  ): Response<ResponseBody>

  /** Reports an error of the session (its type and cause, ErrorReportingManager). */
  @POST("api/internal/verify/v1/inquiry-sessions/errors")
  suspend fun sendError(
    @Header("Authorization") sessionToken: String,
    @Body request: ErrorRequest,
  ): Response<ResponseBody>
}
