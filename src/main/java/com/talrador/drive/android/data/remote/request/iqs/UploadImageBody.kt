/*
 * Holds an image, its type and the shipment ids it belongs to, with optional drop-off and
 * coordinates, for kotlinx or Java serialization.
 */
package com.talrador.drive.android.data.remote.request.iqs

import kotlinx.serialization.Serializable

@Serializable
data class UploadImageBody(
    val image: String,
    val imageType: String,
    val shipmentIds: List<Int>,
    val dropOffLocation: String?,
    val latitude: Double? = null,
    val longitude: Double? = null
): java.io.Serializable
