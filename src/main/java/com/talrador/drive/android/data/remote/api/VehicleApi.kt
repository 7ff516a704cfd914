package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.response.VehicleInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The driver's active vehicle (the same URL as api.VehicleInfoApi's) for the coroutine data layer:
 * a non-2xx reply throws.
 */
interface VehicleApi {

    @GET("https://vehicles.delivery.example/vehicles/profile/{profile_id}/active")
    suspend fun fetchActiveVehicle(@Path("profile_id") profileId: Int): VehicleInfoResponse
}
