/*
 * Retrofit interface that posts an analytics body to an absolute tracking endpoint and returns an
 * RxJava Completable carrying no payload.
 */
package api

import io.reactivex.Completable
import com.talrador.drive.android.app.data.remote.model.TalradorAnalyticsBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {

    /**
     * Send to user behavior system
     */
    @POST("https://user-behavior-api.delivery.example/track")
    fun sendAnalytics(
        @Body analyticsBody: TalradorAnalyticsBody
    ): Completable
}
