/*
 * Declares Retrofit calls whose URL the caller must always supply, since none has a default: one
 * GET and two POSTs that send location or tracking bodies.
 */
package com.talrador.drive.android.app.data.remote.service

import com.talrador.drive.android.app.data.remote.model.TrackLocationBody
import com.talrador.drive.android.app.data.remote.model.TrackingRequest
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TrackingWebService {

    /**
     * Returning Response<ResponseBody> skips body conversion and leaves the status code, headers
     * and raw body for the caller to read.
     */
    @GET
    fun trackTime(@Url url: String): Observable<Response<ResponseBody>>

    @POST
    fun trackLocation(@Url url: String, @Body body: TrackLocationBody): Completable

    @POST
    fun track(@Url url: String, @Body body: TrackingRequest): Completable

}
