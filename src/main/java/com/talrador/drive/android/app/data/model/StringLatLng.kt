/*
 * Holds a coordinate as latitude and longitude strings; the secondary constructor converts a
 * LatLng's doubles with toString.
 */
package com.talrador.drive.android.app.data.model

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

@kotlinx.serialization.Serializable
data class StringLatLng(val latitude: String, val longitude: String) : Serializable {
    constructor(latLng: LatLng) : this(
        latitude = latLng.latitude.toString(),
        longitude = latLng.longitude.toString()
    )
}
