/*
 * Describes one uploaded image by file name, source, latitude, longitude and URL, each optional
 * and null by default.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements java.io.Serializable as well, so it can travel through Java serialization besides
 * JSON.
 */
@Serializable
data class UploadedImage(
    @SerialName("image_filename") var fileName: String? = null,
    @SerialName("image_source") var source: String? = null,
    @SerialName("image_latitude") var latitude: String? = null,
    @SerialName("image_longitude") var longitude: String? = null,
    @SerialName("image_url") var imageUrl: String? = null,
) : java.io.Serializable
