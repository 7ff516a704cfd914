/*
 * The driver's vehicle, which can come from a serialized payload or be built from VehicleData.
 * Category and color are typed enums, while make, model and year stay free-form strings.
 */
package com.talrador.drive.android.data.remote.response.profile

import com.talrador.drive.android.data.model.VehicleCategory

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

import com.talrador.drive.android.data.remote.response.profile.VehicleData

@KSerializable
data class Vehicle(
    val id: Int? = null,
    var category: VehicleCategory? = null,
    var color: VehicleColor? = null,
    var make: String? = null,
    var model: String? = null,
    var year: String? = null
) : Serializable {
    /**
     * Category and color strings are matched to enum entry names ignoring case, so "Blue" becomes
     * BLUE. A null or unmatched string gives null instead of failing.
     */
    constructor(source: VehicleData) : this(
        id = source.id,
        category = source.category?.let { value ->
            VehicleCategory.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        },
        color = source.color?.let { value ->
            VehicleColor.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        },
        make = source.make,
        model = source.model,
        year = source.year
    )

}
