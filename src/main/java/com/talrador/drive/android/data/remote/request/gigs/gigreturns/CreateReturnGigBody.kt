/*
 * Request body for creating a return gig. It is serialized with kotlinx.serialization and also
 * implements java.io.Serializable.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigreturns

import kotlinx.serialization.Serializable

@Serializable
data class CreateReturnGigBody(
    var gigId: Int,
    var latitude: Double,
    var longitude: Double,
    var code: String,
    var notes: String,
    var email: String,
    var source: String = "android",
    var context: String = "return"
) : java.io.Serializable {
    /**
     * Takes the coordinates before gigId and forwards everything to the primary constructor, so
     * source and context keep their defaults "android" and "return".
     */
    constructor(
        latitude: Double,
        longitude: Double,
        gigId: Int,
        code: String,
        notes: String,
        email: String
    ) : this(gigId, latitude, longitude, code, notes, email)
}
