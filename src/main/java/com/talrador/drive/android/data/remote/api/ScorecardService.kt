package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.model.Scorecard
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The driver's scorecard metrics (on the host of api.DriverScorecardApi) for the coroutine data
 * layer: a non-2xx reply throws.
 */
interface ScorecardService {

    @GET("https://driver-performance.delivery.example/api/v1/scorecard/summary")
    suspend fun getScorecardSummary(@Query("profile_id") profileId: Int): List<Scorecard>
}
