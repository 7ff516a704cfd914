/*
 * Lists the vehicle categories, each serialized by kotlinx.serialization under its snake_case
 * name, and groups them into two fixed sets in the companion.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VehicleCategory {
    @SerialName("two_door") TWO_DOOR,
    @SerialName("sedan") SEDAN,
    @SerialName("hatchback_suv") HATCHBACK_SUV,
    @SerialName("large_suv") LARGE_SUV,
    @SerialName("van") VAN,
    @SerialName("pickup_truck") PICKUP_TRUCK,
    @SerialName("cargo_van") CARGO_VAN,
    @SerialName("box_truck") BOX_TRUCK,
    @SerialName("large_box_truck") LARGE_BOX_TRUCK,
    @SerialName("oversized_box_truck") OVERSIZED_BOX_TRUCK;

    companion object {
        /**
         * JvmField exposes this set as a static field to Java; it holds every category except two
         * door, sedan and hatchback SUV.
         */
        @JvmField
        val LARGE_SUV_AND_UP = setOf(
            VAN,
            LARGE_SUV,
            PICKUP_TRUCK,
            BOX_TRUCK,
            CARGO_VAN,
            LARGE_BOX_TRUCK,
            OVERSIZED_BOX_TRUCK
        )

        /**
         * Without JvmField, Java code reaches this set through the companion's getter.
         */
        val CARGO_VANS_AND_UP = setOf(
            CARGO_VAN,
            BOX_TRUCK,
            LARGE_BOX_TRUCK,
            OVERSIZED_BOX_TRUCK
        )
    }
}
