/*
 * Wraps HttpLoggingInterceptor so that it logs from a substitute chain. The real call runs first.
 * The logger then sees copies of the request and response in which bodies over 4000 bytes, or of
 * unknown length, are replaced by a short notice. The caller always gets the real response.
 * setLevel configures the wrapped logger and returns this for chaining.
 */
package com.salesforce.android.smi.network.internal.api.rest.interceptors

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses through [HttpLoggingInterceptor], replacing large or missing bodies
 * with placeholder text in what gets logged.
 */
internal class LoggingInterceptor(
    private val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(),
) : Interceptor {

    fun setLevel(level: HttpLoggingInterceptor.Level): LoggingInterceptor {
        httpLoggingInterceptor.level = level
        return this
    }

    /**
     * Creating LoggingChain performs the network call. The response HttpLoggingInterceptor returns
     * is discarded in favour of the stored real one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val chainToUse = LoggingChain(chain)
        httpLoggingInterceptor.intercept(chainToUse)
        return chainToUse.response
    }

    /**
     * Proceeds once with the real chain and hands the logging interceptor copies of the request
     * and response whose bodies are trimmed for logging. The real response stays untouched.
     */
    internal class LoggingChain(
        private val realChain: Interceptor.Chain,
    ) : Interceptor.Chain {

        private val request: Request = realChain.request()
        /**
         * Proceeding in the constructor makes the call happen exactly once per LoggingChain,
         * whatever the logger does.
         */
        internal val response: Response = realChain.proceed(request)

        private fun omittedBodyMessage(length: Long): String {
            return "Body omitted due to (Content-Length: $length)"
        }

        private fun omitBigRequestBody(requestBody: RequestBody?): RequestBody? {
            // A null body stays null. Lengths 0 to 4000 keep the original body. Anything else,
            // including -1 for an unknown length, becomes text such as "Body omitted due to
            // (Content-Length: 5000)".
            val length = requestBody?.contentLength() ?: return requestBody
            if (length in 0L..4000L) return requestBody
            return omittedBodyMessage(requestBody.contentLength()).toRequestBody()
        }

        private fun omitBigResponseBody(responseBody: ResponseBody?): ResponseBody? {
            // Unlike requests, a null response body is logged as the text "Empty body".
            val length = responseBody?.contentLength()
                ?: return "Empty body".toResponseBody()
            if (length in 0L..4000L) return responseBody
            return omittedBodyMessage(responseBody.contentLength()).toResponseBody()
        }

        override fun request(): Request {
            return request.newBuilder()
                .method(request.method, omitBigRequestBody(request.body))
                .build()
        }

        /**
         * Ignores its argument and makes no network call. It returns a copy of the stored response
         * with the trimmed body for the logger to read.
         */
        override fun proceed(request: Request): Response {
            return response.newBuilder()
                .body(omitBigResponseBody(response.body))
                .build()
        }

        /**
         * These delegate to the real chain. The with methods return the real chain's result, not a
         * LoggingChain.
         */
        override fun connection(): Connection? = realChain.connection()
        override fun call(): Call = realChain.call()
        override fun connectTimeoutMillis(): Int = realChain.connectTimeoutMillis()
        override fun withConnectTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit): Interceptor.Chain = realChain.withConnectTimeout(timeout, unit)
        override fun readTimeoutMillis(): Int = realChain.readTimeoutMillis()
        override fun withReadTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit): Interceptor.Chain = realChain.withReadTimeout(timeout, unit)
        override fun writeTimeoutMillis(): Int = realChain.writeTimeoutMillis()
        override fun withWriteTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit): Interceptor.Chain = realChain.withWriteTimeout(timeout, unit)

        companion object
    }
}
