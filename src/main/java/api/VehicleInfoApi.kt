/*
 * Retrofit interface that fetches the active vehicle for an integer profile ID, which is placed
 * into the path, and returns it as an RxJava Single.
 */
package api

import io.reactivex.Single
import com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface VehicleInfoApi {

    /**
     * Fetch active vehicle data
     */
    @GET("https://vehicles.delivery.example/vehicles/profile/{profile_id}/active")
    fun getActiveVehicle(@Path("profile_id") profileId: Int): Single<VehicleInfoResponse>
}
