/*
 * Declares the Retrofit calls that fetch the feedback options for a type and post feedback, each
 * asking for version 3 of the JSON reply through the Accept header.
 */
package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import com.talrador.drive.android.data.remote.request.feedback.PotoFeedbackBody
import com.talrador.drive.android.data.remote.response.feedback.FeedbackOptionsResponse
import com.talrador.drive.android.data.remote.response.feedback.SubmitFeedbackResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The feedback endpoints (the same paths as api.TalradorApi's) for the coroutine data layer: a
 * non-2xx reply throws.
 */
interface FeedbackApi {

    /**
     * feedback_type goes as a query parameter, for example ?feedback_type=x.
     */
    @GET("/feedback_options")
    @Headers("Accept: application/json; version=3")
    suspend fun getFeedbackOptions(@Query("feedback_type") feedbackType: String): FeedbackOptionsResponse

    /**
     * Posts to the same path as submitPotoFeedback and decodes the same reply type.
     */
    @POST("/feedbacks")
    @Headers("Accept: application/json; version=3")
    suspend fun submitFeedback(@Body feedbackBody: FeedbackBody): SubmitFeedbackResponse

    /**
     * Only the body class differs from submitFeedback.
     */
    @POST("/feedbacks")
    @Headers("Accept: application/json; version=3")
    suspend fun submitPotoFeedback(@Body feedbackBody: PotoFeedbackBody): SubmitFeedbackResponse
}
