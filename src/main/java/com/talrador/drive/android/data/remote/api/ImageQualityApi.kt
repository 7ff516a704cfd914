package com.talrador.drive.android.data.remote.api

import com.skydoves.sandwich.ApiResponse
import com.talrador.drive.android.data.remote.request.iqs.UploadImageBody
import com.talrador.drive.android.data.remote.request.iqs.UploadImageResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The image-quality upload (the same URL as ImageQualityService's) answered as a Sandwich
 * ApiResponse: a non-2xx reply is a Failure.Error, not an exception (the signature upload reads it so).
 */
interface ImageQualityApi {

    @Headers("Accept: application/json; version=3")
    @POST("https://api.delivery.example/api/v1/upload_image")
    suspend fun uploadImage(@Body uploadImageBody: UploadImageBody): ApiResponse<UploadImageResponse>
}
