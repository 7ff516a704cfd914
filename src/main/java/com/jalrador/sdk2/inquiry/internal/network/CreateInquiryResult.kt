/*
 * Two-case result of creating an inquiry: Success carries the inquiry id, its next step and an
 * optional fallback session token that defaults to null, while Error carries a nullable debug
 * message plus the internal cause.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep

internal sealed class CreateInquiryResult {
    data class Success(
        val inquiryId: String,
        val nextStep: NextStep,
        val fallbackSessionToken: String? = null,
    ) : CreateInquiryResult()

    data class Error(val debugMessage: String?, val cause: InternalErrorInfo) : CreateInquiryResult()
}
