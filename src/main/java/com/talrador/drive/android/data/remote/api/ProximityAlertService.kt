package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.request.proximityalert.ProximityAlertBody
import com.talrador.drive.android.data.remote.response.proximityalert.ProximityAlertResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The proximity-alert endpoints (the same paths as api.TalradorApi's) for the coroutine data layer:
 * a non-2xx reply throws.
 */
interface ProximityAlertService {

    @GET("/profile/proximity_alerts")
    suspend fun getProximityAlerts(): ProximityAlertResponse

    @POST("/profile/proximity_alerts")
    suspend fun saveProximityAlert(@Body body: ProximityAlertBody): ProximityAlertResponse
}
