/*
 * RxJava Retrofit calls whose target URL is supplied on each call: a GET that returns the full
 * HTTP response with a raw body, and a POST of a location body.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import com.talrador.drive.android.app.data.remote.model.TrackLocationBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TrackLocationApi {

    /**
     * Make a GET fetch to the given URL
     */
    @GET
    fun fetchTrackingPage(@Url url: String): Single<Response<ResponseBody>>

    /**
     * A Completable signals only completion or error, so any body the server returns is dropped.
     */
    @POST
    fun postLocation(
        @Url url: String,
        @Body
        trackLocationBody: TrackLocationBody
    ): Completable
}
