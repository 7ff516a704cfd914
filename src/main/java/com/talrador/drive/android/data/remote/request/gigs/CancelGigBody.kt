/*
 * Holds the request body for cancelling a gig, which kotlinx.serialization encodes and which is
 * also Java-serializable, so callers usually pass raw latitude and longitude.
 */
package com.talrador.drive.android.data.remote.request.gigs

import kotlinx.serialization.Serializable

/**
 * Request body for cancelling a gig. The secondary constructor wraps the
 * coordinates in a [Location] and sets the source to "android".
 */
@Serializable
data class CancelGigBody(
    var reason: String?,
    var category: String,
    var location: Location,
    var source: String
) : java.io.Serializable {
    constructor(reason: String?, category: String, latitude: Double, longitude: Double) : this(
        reason = reason,
        category = category,
        location = Location(latitude = latitude, longitude = longitude),
        source = "android"
    )

    @Serializable
    data class Location(
        var latitude: Double,
        var longitude: Double
    ) : java.io.Serializable
}
