/*
 * The analytics endpoint AnalyticsLogger sends through: one POST of a TalradorAnalyticsBody to the
 * user-behaviour tracker, the same absolute URL api.AnalyticsApi posts to.
 */
package com.talrador.drive.android.data.analytics

import com.talrador.drive.android.data.remote.request.analytics.TalradorAnalyticsBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TalradorAnalyticsService {

    @POST("https://user-behavior-api.delivery.example/track")
    suspend fun send(@Body body: TalradorAnalyticsBody)
}
