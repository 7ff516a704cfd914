/*
 * Request body for moving back from a step, serialized as {"meta":{"fromStep":...}}; create()
 * builds the nested Meta from one string.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TransitionBackRequest(
    val meta: Meta
) {
    @JsonClass(generateAdapter = true)
    internal class Meta(
        val fromStep: String
    )

    companion object {
        fun create(fromStep: String): TransitionBackRequest = TransitionBackRequest(Meta(fromStep))
    }
}
