/*
 * Models a delivery-attempt payload for kotlinx.serialization; only routeId has a snake_case JSON
 * key, and latitude and longitude stay strings, not numbers.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MIDeliveryAttemptedResponse(
    val code: String,
    @SerialName("route_id")
    val routeId: String,
    val latitude: String,
    val longitude: String
): java.io.Serializable
