/*
 * Describes one uploaded image by name, source, coordinates, URL and type, and can be serialized
 * by kotlinx and Java serialization. The primary constructor is private, so outside code must use
 * the public one.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class UploadedImage private constructor(
    private var fileName: String? = null,
    private var source: String? = null,
    private var latitude: Double? = null,
    private var longitude: Double? = null,
    private var imageUrl: String? = null,
    private var imageType: String? = null,
) : Serializable {
    /**
     * Takes the coordinates first, then passes the arguments on in the private constructor's
     * order.
     */
    constructor(
        latitude: Double?,
        longitude: Double?,
        fileName: String?,
        source: String?,
        imageUrl: String?,
        imageType: String?,
    ) : this(fileName, source, latitude, longitude, imageUrl, imageType)
}
