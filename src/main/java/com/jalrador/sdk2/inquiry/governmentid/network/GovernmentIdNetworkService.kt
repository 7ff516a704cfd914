package com.jalrador.sdk2.inquiry.governmentid.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit endpoint for a government-ID step: the step is submitted as the inquiry's transition, the
 * chosen ID's class and a picture of each captured side (with its capture method) sent with it as
 * form parts. The session token is sent as the Authorization header exactly as passed.
 */
internal interface GovernmentIdNetworkService {

    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    @Multipart
    suspend fun submitGovernmentId(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Part parts: List<MultipartBody.Part>
    ): Response<ResponseBody>
}
