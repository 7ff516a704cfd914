/*
 * Moshi models with generated adapters for a response whose data list holds flags, each with an
 * id, a type and an enabled value.
 */
package com.jalrador.sdk2.inquiry.featureflag.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FeatureFlagResponse(
    val data: List<FeatureFlagDataResponse>
) {
    @JsonClass(generateAdapter = true)
    class FeatureFlagDataResponse(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "enabled") val enabled: Boolean
    )
}
