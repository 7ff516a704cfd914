/*
 * Models the submit request body. The data part has a type defaulting to "inquiry", and the meta
 * part holds the step and component names. Moshi generates an adapter for each class.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubmitDocumentRequest(
    val data: Data = Data(),
    val meta: Meta
) {
    @JsonClass(generateAdapter = true)
    class Data(val type: String = "inquiry")

    @JsonClass(generateAdapter = true)
    class Meta(val fromStep: String, val fromComponent: String)

    companion object {
        /**
         * Only meta is filled here, so data always keeps its default type.
         */
        fun createRequest(fromStep: String, fromComponent: String): SubmitDocumentRequest {
            return SubmitDocumentRequest(
                meta = Meta(
                    fromStep = fromStep,
                    fromComponent = fromComponent
                )
            )
        }
    }
}
