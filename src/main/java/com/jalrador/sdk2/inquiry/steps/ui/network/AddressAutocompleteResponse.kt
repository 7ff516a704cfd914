package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonClass

/**
 * The server's address suggestions for a typed text, listed under "meta"; each one's place is
 * then fetched by its id (AddressDetailsResponse).
 */
@JsonClass(generateAdapter = true)
internal class AddressAutocompleteResponse(
    val meta: Meta?
) {
    @JsonClass(generateAdapter = true)
    internal class Meta(
        val addresses: List<Suggestion>?
    )
}
