/*
 * Holds one address record: a required id, plus optional street, city, subdivision, postal code,
 * country and business name fields.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class LocationData(
    val id: String,
    val addressStreet1: String? = null,
    val addressStreet2: String? = null,
    val addressCity: String? = null,
    val addressSubdivision: String? = null,
    val addressPostalCode: String? = null,
    val addressCountryCode: String? = null,
    val addressBusinessName: String? = null,
)
