package api

import A9.a_2
import A9.g_2
import com.talrador.drive.android.app.data.remote.model.TrackLocationBody
import okhttp3.B_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Both calls take the full URL from the caller; there is no default endpoint.
 */
interface TrackLocationApi {

    /**
     * Make a GET fetch to the given URL
     */
    @GET
    fun fetchTrackingPage(@Url url: String): g_2<Response<B_2>>

    @POST
    fun postLocation(
        @Url url: String,
        @Body
        trackLocationBody: TrackLocationBody
    ): a_2
}
