package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes;

import okhttp3.z;

/**
 * Every call returns a plain Object; callers must cast the result themselves.
 */
public interface FallbackModeApi {
    Object fetchState(InquiryAttributes inquiryAttributes, ba.c_2 continuation);

    Object uploadChunk(String baseUrl, z requestBody, ba.c_2 continuation);

    Object uploadPart(String partUrl, z requestBody, ba.c_2 continuation);
}
