/*
 * Moshi-serialized response body holding only an optional meta object.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OneTimeLinkCodeResponse(
    val meta: Metadata?
)
