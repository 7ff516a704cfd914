package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The fallback server (NetworkServiceModule rebuilds its Retrofit onto the fallback endpoint). It
 * answers for an inquiry as the inquiry server does; its paths are in no file, so they are the
 * inquiry server's. Uploads go to the URLs they are given.
 */
internal interface FallbackModeService {
  @POST("api/internal/verify/v1/inquiries")
  suspend fun createInquiry(@Body body: RequestBody): Response<ResponseBody>

  @GET("api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun inquiry(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
  ): Response<ResponseBody>

  @POST("api/internal/verify/v1/inquiries/{inquiryId}/transition")
  suspend fun transition(
    @Header("Authorization") sessionToken: String,
    @Path("inquiryId") inquiryId: String,
    @Body submitDocumentRequest: SubmitDocumentRequest,
  ): Response<Unit>

  @PUT
  suspend fun upload(@Url url: String, @Body body: RequestBody): Response<ResponseBody>
}
