/*
 * The return-gig call of GigReturnsRepository (api.TalradorApi's path): the reply comes back for
 * any HTTP status.
 */
package com.talrador.drive.android.data.remote

import com.talrador.drive.android.data.remote.request.gigs.gigreturns.CreateReturnGigBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GigReturnsApi {

    @POST("/return_gigs")
    suspend fun createReturnGig(@Body gig: CreateReturnGigBody): Response<Void>
}
