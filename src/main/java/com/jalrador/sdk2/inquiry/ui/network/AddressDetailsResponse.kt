package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonClass

/**
 * The server's details of one address suggestion: the place under "attributes".
 */
@JsonClass(generateAdapter = true)
internal class AddressDetailsResponse(
    val attributes: LocationData,
)
