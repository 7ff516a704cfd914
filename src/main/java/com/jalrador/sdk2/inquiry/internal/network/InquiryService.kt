package com.jalrador.sdk2.inquiry.internal.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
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
