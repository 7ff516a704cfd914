/*
 * Holds an address with coordinates and optional extras, serialized by kotlinx.serialization with
 * snake_case keys for several fields and also usable as java.io.Serializable. Computed properties
 * format the same fields into different single-line or multi-line strings. A non-blank aptNumber
 * replaces the city, state and zip line in some of them and adds a line in others. isValid checks
 * the required text fields, and hasSenderProvidedLatLong checks where the coordinates came from.
 */
package com.talrador.drive.android.app.data.model

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var street: String = "",
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        @SerialName("apt_number") var aptNumber: String? = "",
        @SerialName("friendly_name") var friendlyName: String? = "",
        @SerialName("store_number") var storeNumber: String? = "",
        var notes: String? = "",
        @SerialName("enforce_geofence") var enforceGeofence: Boolean? = false,
        @SerialName("geofence_radius") var geofenceRadius: Int? = 0,
        var metadata: Metadata? = null
) : java.io.Serializable {

    /**
     * When aptNumber is non-blank, the city, state and zip line is dropped; for example street "1
     * Main St" with apt "4B" gives "1 Main St\n4B".
     */
    val activeAddress: String
        get() = if (!aptNumber.isNullOrBlank()) {
            String.format("%s\n%s", street, aptNumber)
        } else {
            String.format("%s\n%s, %s %s", street, city, state, zip)
        }

    val activeAddressLine1: String
        get() = street

    /**
     * This matches the second line of activeAddress, so activeAddressLine1 and activeAddressLine2
     * together split it in two.
     */
    val activeAddressLine2: String?
        get() = if (!aptNumber.isNullOrBlank()) {
            aptNumber
        } else {
            String.format("%s, %s %s", city, state, zip)
        }

    val streetAddress: String
        get() = if (!aptNumber.isNullOrBlank()) {
            String.format("%s\n%s", street, aptNumber)
        } else {
            street
        }

    /**
     * Leaves out zip, unlike mapIntentAddress.
     */
    val oneLineAddress: String
        get() = String.format("%s, %s, %s", street, city, state)

    val mapIntentAddress: String
        get() = String.format("%s, %s, %s %s", street, city, state, zip)

    val displayAddress: String
        get() = if (!aptNumber.isNullOrBlank()) {
            // Unlike activeAddress, this keeps the city line even when there is an apartment
            // number.
            String.format("%s\n%s\n%s, %s %s", street, aptNumber, city, state, zip)
        } else {
            String.format("%s\n%s, %s %s", street, city, state, zip)
        }

    fun isValid(): Boolean {
        // Only these four strings are checked; the coordinates and optional fields are ignored.
        return street.isNotBlank() && city.isNotBlank() && state.isNotBlank() && zip.isNotBlank()
    }

    fun hasSenderProvidedLatLong(): Boolean {
        val source = metadata?.coordinatesSource
        // A value of 0.0 counts as unset, so a point exactly on the equator or prime meridian
        // returns false; a null metadata also returns false.
        return latitude != 0.0 && longitude != 0.0 && source == CoordinatesSource.SENDER
    }

    @Serializable
    data class Metadata(
            @SerialName("coordinates_source") var coordinatesSource: CoordinatesSource
    ) : java.io.Serializable

    @Serializable
    enum class CoordinatesSource {
        /**
         * SerialName maps each constant to its serialized string value.
         */
        @SerialName("google_geocoder") GOOGLE,
        @SerialName("here_geocoder") HERE,
        @SerialName("sender_provided") SENDER
    }

    val coordinates: String
        get() {
            // Prints at most eight fraction digits and drops trailing zeros, always with a decimal
            // point; for example -84.3879824 gives "-84.3879824" and 1.50 gives "1.5".
            val df = DecimalFormat("##.########", DecimalFormatSymbols(Locale.ROOT))
            return "${df.format(latitude)},${df.format(longitude)}"
        }
}
