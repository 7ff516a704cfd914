/*
 * Lets each call proceed first, then inspects the status code and reports certain failures on
 * RxBus. The response is returned unchanged, so callers still get the error normally.
 */
package app.network

import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection

/**
 * Intercepts responses to publish an UnauthorizedRequest event for tracked paths on a 401 or 403
 * response, and a ServerInvalidHash event on a 451 response
 */

class ResponseErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url.encodedPath

        // The match is exact on the encoded path, so "/session/" or "/v1/session" is not tracked.
        val trackableUrls = listOf("/my_profile", "/driver_route", "/session/access_token", "/instant_payments", "/user/sso", "/session")
        val isTrackedUrl = trackableUrls.contains(url)

        when(response.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> if (isTrackedUrl) {
                RxBus.publish(
                    event = RxEvent.UnauthorizedRequest(url)
                )
            }

            // Unlike the 401/403 case, 451 is published for every path.
            451 -> RxBus.publish(
                event = RxEvent.ServerInvalidHash(url, response.request.toString())
            )
        }
        return response
    }
}
