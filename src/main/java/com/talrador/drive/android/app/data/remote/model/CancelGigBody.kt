/*
 * Holds a cancellation payload whose comment, code and source go out under snake_case keys, with
 * the coordinates nested as a location object. A secondary constructor lets callers pass raw
 * latitude and longitude instead of building Location themselves.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class CancelGigBody(

    @SerialName("cancellation_comment")
    var reason: String?,

    @SerialName("cancellation_code")
    var category: String,

    var location: Location,

    @SerialName("source_application")
    var source: String,

) : JavaSerializable {

    /**
     * For example, (null, code, 1.5, 2.5, src) gives location {latitude: 1.5, longitude: 2.5}; the
     * serializer still builds instances through the primary constructor.
     */
    constructor(reason: String?, category: String, latitude: Double, longitude: Double,  source: String) : this(
        reason,
        category,
        Location(latitude, longitude),
        source,
    )

    @Serializable
    data class Location(
        var latitude: Double,
        var longitude: Double,
    ) : JavaSerializable

}
