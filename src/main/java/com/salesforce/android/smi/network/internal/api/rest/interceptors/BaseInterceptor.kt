package com.salesforce.android.smi.network.internal.api.rest.interceptors

import com.salesforce.android.smi.common.api.Result
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Base of the messaging interceptors: turns a failed [Result] into a local error response, so the
 * request is answered without reaching the server.
 */
internal abstract class BaseInterceptor : Interceptor {

    protected fun buildErrorResponse(result: Result<*>, request: Request): Response {
        val message = when (result) {
            is Result.Error -> result.exception.message ?: result.exception.javaClass.name
            else -> result.toString()
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(HTTP_CLIENT_ERROR)
            .message(message)
            .body(message.toResponseBody("text/plain".toMediaType()))
            .build()
    }

    private companion object {
        // Not a status a server sends: marks a response made on the device.
        const val HTTP_CLIENT_ERROR = 499
    }
}
