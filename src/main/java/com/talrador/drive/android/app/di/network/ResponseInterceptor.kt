/*
 * Passes every response through unchanged, but publishes an UnauthorizedRequest event on RxBus
 * when a 401 or 403 comes back for a request whose encoded path is exactly "/my_profile".
 */
package com.talrador.drive.android.app.di.network

import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        val causeApis = arrayListOf("/my_profile")
        if ((response.code == 401 || response.code == 403) && causeApis.contains(request.url.encodedPath)) {
            RxBus.publish(RxEvent.UnauthorizedRequest())
        }
        return response
    }
}
