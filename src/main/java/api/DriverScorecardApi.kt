/*
 * Retrofit coroutine call that fetches a driver scorecard by profile ID, wrapped in Response so
 * the caller checks the HTTP status itself.
 */
package api

import com.talrador.drive.android.app.data.remote.model.DriverScorecardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DriverScorecardApi {
    @GET("https://driver-performance.delivery.example/api/v1/scorecard")
    suspend fun getDriverScorecard(@Query("profile_id") profileId: String): Response<DriverScorecardResponse>
}
