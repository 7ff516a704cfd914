/*
 * Handles message and file sends (POST requests whose last path segment is "message" or "file").
 * When the server answers 403, it creates the conversation whose id is in the URL and sends the
 * same request once more. Any other status passes straight through. A failed creation returns an
 * error response instead of retrying.
 */
package com.salesforce.android.smi.network.internal.api.rest.interceptors


import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.IdParser
import com.salesforce.android.smi.network.internal.api.rest.RestService

import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor to restore a conversation when we send a message and get a 403 response.
 */
internal class CreateConversationInterceptor(
    private val restService: RestService,
) : AllowedEndpointsInterceptor() {

    private val logger: Logger = Logger.getLogger(TAG)

    override fun shouldIntercept(request: Request): Boolean {
        return (request.url.pathSegments.last() == "message" || request.url.pathSegments.last() == "file")
            && request.method == "POST"
    }

    override fun interceptAllowedEndpoints(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only a 403 starts recovery, and the first response is closed before the chain proceeds a
        // second time. If the id segment is missing or IdParser yields null, creation is skipped
        // but the request is still resent.
        return if (response.code == 403) {
            response.close()
            logger.log(Level.INFO, "Auto-creating conversation due to send message statusCode: ${response.code}")
            // The conversation id is the fourth path segment of the failed request
            IdParser.parse(response.request.url.pathSegments.getOrNull(3))?.let { conversationId ->
                val createConversationResult = runBlocking { restService.createConversation(conversationId) }
                // Any non-Success result ends here with the response from buildErrorResponse, so
                // the resend below never happens.
                if (createConversationResult !is Result.Success) {
                    return buildErrorResponse(createConversationResult, request)
                }
            }
            // The resent response is returned as is, so a second 403 is passed to the caller.
            chain.proceed(request)
        } else {
            response
        }
    }

    internal companion object {
        private val TAG = CreateConversationInterceptor::class.java.name

        fun create(restService: RestService): CreateConversationInterceptor {
            return CreateConversationInterceptor(restService)
        }
    }
}
