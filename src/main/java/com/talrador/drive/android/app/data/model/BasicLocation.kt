/*
 * Holds a coordinate pair plus an optional city, state, ZIP and friendly name. Secondary
 * constructors build it from a LatLng or from a raw latitude and longitude. toLatLng and
 * distanceTo hand the coordinates to the Maps and Android location types, and the displayable
 * address joins city and state for display.
 */
package com.talrador.drive.android.app.data.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.ProviderScopeStub
import com.talrador.drive.android.app.ViewHolderScopeStub
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasicLocation(var latitude: Double,
                         var longitude: Double,
                         var city: String?,
                         var state: String?,
                         var zip: String?,
                         @SerialName("friendly_name") var friendlyName: String? = null
): java.io.Serializable{

    /**
     * A null LatLng yields the coordinates 0.0, 0.0 rather than failing.
     */
    constructor(latLng: LatLng?) : this(latLng?.latitude ?: 0.0, latLng?.longitude?: 0.0, null, null, null, null)

    // No conversion is available from this type; always throws.
    constructor(location: ProviderScopeStub) : this(0.0, 0.0, null, null, null, null) {
        throw NullPointerException()
    }

    // No conversion is available from this type; always throws.
    constructor(location: ViewHolderScopeStub) : this(0.0, 0.0, null, null, null, null) {
        throw NullPointerException()
    }

    /**
     * Copies both coordinate pairs into Android Location objects with an empty provider name and
     * returns their distance in meters.
     */
    fun distanceTo(location: BasicLocation) : Float{
        val locationA = Location("")
        locationA.latitude = this.latitude
        locationA.longitude = this.longitude
        val locationB = Location("")
        locationB.latitude = location.latitude
        locationB.longitude = location.longitude
        return locationA.distanceTo(locationB)
    }

    fun toLatLng() : LatLng{
        return LatLng(latitude, longitude)
    }

    constructor(lat: Double, lng: Double) : this(lat, lng, null, null, null, null)

    /**
     * Empty only when both are null; if just one is null, the other shows alone, e.g. "Austin".
     */
    val displayableAddress: String
        /**
         * The JVM name keeps this getter from clashing with getDisplayableAddress, which would
         * otherwise share its signature.
         */
        @JvmName("displayableAddressValue") get() = getDisplayableAddress()

    /**
     * When both are present, city and state are joined with a comma and a space, e.g. "Austin,
     * TX".
     */
    fun getDisplayableAddress(): String{
        return if(city == null && state == null){
            ""
        }else listOfNotNull(city, state).joinToString(", ")
    }
}
