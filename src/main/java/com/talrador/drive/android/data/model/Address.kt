/*
 * Holds a street address with coordinates, optional geofence settings and coordinate-source
 * metadata, and turns it into display strings. Each format function only reads the stored fields,
 * and most pick their layout by whether aptNumber is blank.
 */
package com.talrador.drive.android.data.model

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class Address(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val street: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val aptNumber: String = "",
    val friendlyName: String? = "",
    val storeNumber: String? = "",
    val notes: String? = "",
    val enforceGeofence: Boolean? = false,
    val geofenceRadius: Int? = 0,
    val metadata: Metadata? = null,
) : java.io.Serializable {

    @Serializable
    data class Metadata(
        val coordinatesSource: CoordinatesSource,
    ) : java.io.Serializable {
        companion object {
            // Reads the coordinates source by its wire name; an unknown source gives null.
            fun fromValue(value: String): Metadata? =
                runCatching { Json.decodeFromString(CoordinatesSource.serializer(), JsonPrimitive(value).toString()) }
                    .getOrNull()?.let(::Metadata)
        }
    }

    @Serializable
    enum class CoordinatesSource {
        /**
         * These SerialName values are the JSON names for the constants, so renaming a constant
         * does not change the wire format.
         */
        @SerialName("google_geocoder")
        GOOGLE,
        @SerialName("here_geocoder")
        HERE,
        @SerialName("sender_provided")
        SENDER,
    }

    val streetLine: String
        get() = street

    /**
     * A coordinate of exactly 0.0 counts as unset, so sender-sourced metadata alone is not enough.
     */
    val isSenderProvided: Boolean
        get() = latitude != 0.0 && longitude != 0.0 && metadata?.coordinatesSource == CoordinatesSource.SENDER

    val isComplete: Boolean
        get() = !street.isNullOrBlank() && !city.isNullOrBlank() && !state.isNullOrBlank() && !zip.isNullOrBlank()

    fun formatSingleLine(): String = String.format("%s, %s, %s %s", street, city, state, zip)

    /**
     * When aptNumber is set, it replaces the city, state and zip line rather than being added to
     * it.
     */
    fun formatLocalityLine(): String =
        if (aptNumber.isBlank()) {
            String.format("%s, %s %s", city, state, zip)
        } else {
            aptNumber
        }

    fun formatDisplayAddress(): String =
        if (aptNumber.isBlank()) {
            String.format("%s\n%s, %s %s", street, city, state, zip)
        } else {
            String.format("%s\n%s", street, aptNumber)
        }

    /**
     * Unlike formatDisplayAddress, this keeps the city, state and zip line when aptNumber is
     * present, which gives three lines.
     */
    fun formatFullAddress(): String =
        if (aptNumber.isBlank()) {
            String.format("%s\n%s, %s %s", street, city, state, zip)
        } else {
            String.format("%s\n%s\n%s, %s %s", street, aptNumber, city, state, zip)
        }

    fun formatCoordinates(): String {
        // Keeps up to eight fraction digits and drops trailing zeros, so 33.123456789 gives
        // "33.12345679" and 34.5 gives "34.5".
        val formatter = DecimalFormat("##.########", DecimalFormatSymbols(Locale.ROOT))
        return "${formatter.format(latitude)},${formatter.format(longitude)}"
    }

    fun formatStreetCityState(): String = String.format("%s, %s, %s", street, city, state)

    fun formatStreetLines(): String =
        if (aptNumber.isBlank()) {
            street
        } else {
            String.format("%s\n%s", street, aptNumber)
        }
}
