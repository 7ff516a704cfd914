/*
 * The tracking calls of TrackingRepository: a plain GET of any URL (its reply's headers are read)
 * and the location post to the tracking server (the URL the app's location services post to).
 * A failed call comes back as a Response, not as an exception.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.tracking.TrackLocationBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TrackingHttpClient {

    @GET
    suspend fun get(@Url url: String): Response<ResponseBody>

    @POST
    suspend fun post(@Url url: String, @Body body: TrackLocationBody): Response<ResponseBody>
}
