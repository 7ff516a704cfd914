/*
 * Defines the request body for a pickup-attempt report: the reason and category are written under
 * the pickup_attempted_* keys, with an image string and an optional location. It also implements
 * java.io.Serializable, so it can go through Java serialization too.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.StringLatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class CancelCollectionBody(

    @SerialName("pickup_attempted_comment")
    var reason: String?,

    @SerialName("pickup_attempted_code")
    var category: String,

    var image: String,

    var location: StringLatLng? = null,
): JavaSerializable
