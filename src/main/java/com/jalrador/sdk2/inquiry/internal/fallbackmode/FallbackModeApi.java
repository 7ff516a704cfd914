/*
 * Declares four fallback-mode network calls as Kotlin suspending functions seen from Java. The
 * trailing Continuation resumes the caller when the work finishes. The Object return is either the
 * finished result or the coroutine suspension marker.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest;
import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes;

import okhttp3.RequestBody;

public interface FallbackModeApi {
    Object fetchState(InquiryAttributes inquiryAttributes, kotlin.coroutines.Continuation continuation);

    Object submitDocument(String sessionToken, String inquiryId, SubmitDocumentRequest submitDocumentRequest, kotlin.coroutines.Continuation continuation);

    Object uploadChunk(String baseUrl, RequestBody requestBody, kotlin.coroutines.Continuation continuation);

    Object uploadPart(String partUrl, RequestBody requestBody, kotlin.coroutines.Continuation continuation);
}
