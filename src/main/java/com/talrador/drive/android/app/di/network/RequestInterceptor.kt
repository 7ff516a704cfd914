/*
 * Fails fast when the device is offline, then adds fixed headers and attaches the stored access
 * token only for requests to the own domain or its subdomains. It can also send the call to a test
 * backend read from the preference store.
 */
package com.talrador.drive.android.app.di.network

import android.app.Application
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.utils.NetworkUtils
import java.net.SocketTimeoutException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(val preferenceStore: PreferenceStore, val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (NetworkUtils.isOffline(application.applicationContext)){
            // Thrown before proceed, so no network attempt is made and callers see an ordinary
            // IOException.
            throw SocketTimeoutException("Device is not currently online")
        }
        val builder = chain.request().newBuilder()
        builder.addHeader(
            "User-Agent",
            "android-retrofit"
        )
        builder.addHeader(
            "Accept",
            "application/json"
        )
        val tokenStr = preferenceStore.accessToken ?: ""

        // setting custom access token header
        // Note: Only added if the request is made to our server
        if (tokenStr != "" && isOwnHost(chain.request().url.host)) {
            builder.addHeader("Access-Token", tokenStr)
            builder.addHeader(
                "Authorization",
                "Bearer $tokenStr"
            )
        }

        // The token decision above used the original host; a redirect replaces only scheme, host
        // and port, keeping path and query, and a backendTestEnv value that does not parse as a
        // URL is ignored.
        val env = preferenceStore.env
        val backendTestEnv = preferenceStore.backendTestEnv
        // A test backend chosen in the environment picker takes the call, headers as built.
        backendTestEnv?.toHttpUrlOrNull()?.let { backend ->
            builder.url(chain.request().url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
        }
        return chain.proceed(builder.build())
    }

    /**
     * The match ignores case: "courier.example" and "api.courier.example" pass, but
     * "evilcourier.example" fails because the suffix must start with a dot.
     */
    private fun isOwnHost(host: String): Boolean {
        val domain = "courier.example"
        val h = host.lowercase()
        return h == domain || h.endsWith(".$domain")
    }
}
