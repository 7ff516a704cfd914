package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import retrofit2.Response

/**
 * Decides whether the inquiry's submissions go to the fallback server (the inquiry server could not
 * be reached when the inquiry started) and sends them there.
 */
internal interface FallbackModeManager {
    fun isFallbackMode(): Boolean

    suspend fun submitDocument(token: String, submitDocumentRequest: SubmitDocumentRequest): Response<Unit>

    /** No fallback server set up for the inquiry: every submission goes to the inquiry server. */
    object Off : FallbackModeManager {
        override fun isFallbackMode() = false

        override suspend fun submitDocument(token: String, submitDocumentRequest: SubmitDocumentRequest): Response<Unit> =
            throw IllegalStateException("No fallback server is set up for this inquiry.")
    }
}
