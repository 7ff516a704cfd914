/*
 * Holds a coordinate pair with optional address fields and can be serialized by both
 * kotlinx.serialization and Java serialization. Secondary constructors turn GPS fixes, nullable
 * coordinates and RawLocation values into the primary form. They substitute 0.0 for absent
 * coordinates and always leave placeId null.
 */
package com.talrador.drive.android.data.model

import android.location.Location
import kotlinx.serialization.Serializable
import com.talrador.drive.android.app.data.model.BasicLocation as RawLocation
import java.io.Serializable as JavaSerializable

/**
 * Bare location consisting of lat/lng coordinates plus
 * optional address details
 */
@Serializable
data class BasicLocation(
    val latitude: Double,
    val longitude: Double,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val friendlyName: String? = null,
    val placeId: String? = null,
) : JavaSerializable {

    /**
     * Overload without placeId; the other secondary constructors delegate here, so every location
     * built through them has a null placeId.
     */
    constructor(
        latitude: Double,
        longitude: Double,
        city: String?,
        state: String?,
        zip: String?,
        friendlyName: String?,
    ) : this(latitude, longitude, city, state, zip, friendlyName, null)

    /**
     * Builds a location from a GPS value; a missing value gives 0.0 coordinates
     */
    constructor(location: Location?) : this(
        location?.latitude ?: 0.0,
        location?.longitude ?: 0.0,
        null, null, null, null
    )

    /**
     * Builds a location from optional coordinates; missing values become 0.0
     */
    constructor(latitude: Double?, longitude: Double?) : this(
        latitude?.toDouble() ?: 0.0,
        longitude?.toDouble() ?: 0.0,
        null, null, null, null
    )

    /**
     * Copies the address fields but no place id. A missing latitude or longitude falls back to 0.0
     * on its own, so a raw value with only latitude 33.7 yields (33.7, 0.0).
     */
    constructor(rawLocation: RawLocation) : this(
        rawLocation.latitude ?: 0.0,
        rawLocation.longitude ?: 0.0,
        rawLocation.city,
        rawLocation.state,
        rawLocation.zip,
        rawLocation.friendlyName
    )

    /**
     * Compute distance in meters between two locations using the Location API's distanceTo method.
     */
    fun distanceTo(location: BasicLocation): Float {
        // Only latitude and longitude are set on the platform Location objects, so the distance
        // ignores altitude and any other fix data.
        val s =
            Location("")
                .apply {
                    latitude = this@BasicLocation.latitude
                    longitude = this@BasicLocation.longitude
                }
        val d =
            Location("")
                .apply {
                    latitude = location.latitude
                    longitude = location.longitude
                }
        return s.distanceTo(d)
    }

    /**
     * Returns an empty string only when both city and state are null. Otherwise the values present
     * are joined with a comma separator.
     */
    fun formatCityState(): String {
        if (city == null && state == null) {
            return ""
        }
        return listOfNotNull(city, state).joinToString(", ")
    }

}
