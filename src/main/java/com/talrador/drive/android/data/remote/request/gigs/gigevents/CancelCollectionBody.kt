/*
 * Holds a cancellation payload with a required category and an optional reason, image, uploaded
 * images and location.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class CancelCollectionBody(
    var reason: String?,
    var category: String,
    var image: String? = null,
    var uploadedImages: List<UploadedImage>? = null,
    var location: StringLatLng? = null
) : java.io.Serializable
