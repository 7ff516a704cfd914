package com.jalrador.sdk2.inquiry.selfie.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit endpoint for a selfie step: the step is submitted as the inquiry's transition, its
 * pictures (one per pose) sent with it as form parts. The session token is sent as the
 * Authorization header exactly as passed.
 */
internal interface SelfieNetworkService {

    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    @Multipart
    suspend fun submitSelfies(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Part parts: List<MultipartBody.Part>
    ): Response<ResponseBody>
}
