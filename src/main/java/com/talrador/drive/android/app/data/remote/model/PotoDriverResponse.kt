package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * PotO Driver Response Model
 *
 * The code defaults to "accepted" when it is missing.
 */

@Serializable
data class PotoDriverResponse(

    val code: String = "accepted",

    @SerialName("route_id")
    val routeId: String,
    val latitude: String,
    val longitude: String
) : JavaSerializable
