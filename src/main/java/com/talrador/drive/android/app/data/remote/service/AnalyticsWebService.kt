/*
 * Declares one Retrofit endpoint that POSTs an analytics body to a fixed tracking URL. The
 * returned Completable signals only success or failure and carries no response data.
 */
package com.talrador.drive.android.app.data.remote.service

import com.talrador.drive.android.app.data.remote.model.TalradorAnalyticsBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsWebService {

    class API {
        companion object {
            const val TRACK = "https://user-behavior-api.delivery.example/track"
        }
    }

    @POST(API.TRACK)
    fun sendAnalyticsEvent(@Body analyticsBody: TalradorAnalyticsBody): Completable
}
