/*
 * Adds a bearer token to every outgoing OkHttp request and retries once if the server answers 401.
 * It asks AuthorizationService for a token, returns a built error response when that fails, and
 * otherwise sends the request with an Authorization header. On a 401 it closes the reply, calls
 * getAccessToken(true) and resends with the new token. Token calls lock on this interceptor, so
 * concurrent requests get tokens one at a time.
 */
package com.salesforce.android.smi.network.internal.api.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.api.rest.interceptors.BaseInterceptor
import java.net.HttpURLConnection
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationInterceptor(
    internal val authorizationService: AuthorizationService,
) : BaseInterceptor() {

    companion object {
        private val TAG = AuthorizationInterceptor::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // runBlocking is needed because OkHttp interceptors are synchronous, and the lock keeps
        // parallel requests from fetching tokens at the same moment.
        val authResult = synchronized(this) {
            runBlocking { authorizationService.getAccessToken() }
        }
        if (authResult !is Result.Success) {
            return buildErrorResponse(authResult, originalRequest)
        }
        // A success is assumed to carry an Auth, and the cast throws ClassCastException if it
        // holds anything else.
        return chain.proceed(originalRequest.withBearerToken(authResult.data as Auth)).let { response ->
            if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                response
            } else {
                // The 401 response must be closed before proceeding on the chain a second time, or
                // its connection and body leak.
                response.close()
                logger.log(Level.INFO, "Re-authorization: statusCode ${response.code}")
                // The retry happens only once: a second 401 from this request is returned to the
                // caller unchanged.
                synchronized(this) {
                    runBlocking { authorizationService.getAccessToken(true) }
                }.let {
                    if (it is Result.Success) {
                        chain.proceed(originalRequest.withBearerToken(it.data as Auth))
                    } else {
                        // The error response is built from the forced refresh result.
                        buildErrorResponse(it, originalRequest)
                    }
                }
            }
        }
    }

    /**
     * Uses header() rather than addHeader(), so any Authorization value already on the request is
     * replaced instead of duplicated.
     */
    private fun Request.withBearerToken(auth: Auth): Request {
        return this.newBuilder()
            .header("Authorization", "Bearer ${auth.rawJwt}")
            .build()
    }
}
