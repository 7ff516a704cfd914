/*
 * Models a JSON request body for creating a document: a data part holding a type and attributes
 * (kind and file limit), and a meta part holding the document field key, each with its own
 * Moshi-generated adapter.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateDocumentRequest(
    val data: Data,
    val meta: Meta,
) {
    @JsonClass(generateAdapter = true)
    class Data(
        val type: String,
        val attributes: Attributes,
    )

    @JsonClass(generateAdapter = true)
    class Attributes(
        val kind: String,
        val fileLimit: Int,
    )

    @JsonClass(generateAdapter = true)
    class Meta(
        val fieldKeyDocument: String
    )

    companion object {
        /**
         * Builds the whole nested request from four flat values, so callers need not construct
         * Data, Attributes and Meta themselves.
         */
        fun create(
            type: String,
            kind: String,
            fileLimit: Int,
            fieldKeyDocument: String
        ): CreateDocumentRequest {
            return CreateDocumentRequest(
                Data(
                    type,
                    Attributes(
                        kind,
                        fileLimit
                    )
                ),
                Meta(
                    fieldKeyDocument
                )
            )
        }
    }
}
