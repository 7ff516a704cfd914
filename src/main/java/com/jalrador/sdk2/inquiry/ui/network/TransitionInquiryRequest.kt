package com.jalrador.sdk2.inquiry.ui.network

import com.jalrador.sdk2.inquiry.network.dto.InquiryField
import com.squareup.moshi.JsonClass

/**
 * The body of a step's transition: the step it is sent from under "meta", the step's fields under
 * "data.attributes".
 */
@JsonClass(generateAdapter = true)
internal class TransitionInquiryRequest(
    val meta: Meta,
    val data: Data,
) {
    @JsonClass(generateAdapter = true)
    internal class Meta(
        val fromStep: String
    )

    @JsonClass(generateAdapter = true)
    internal class Data(
        val attributes: Attributes
    )

    @JsonClass(generateAdapter = true)
    internal class Attributes(
        val fields: Map<String, InquiryField>
    )
}
