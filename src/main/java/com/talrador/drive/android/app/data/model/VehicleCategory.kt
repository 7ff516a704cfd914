/*
 * Lists the vehicle categories, each tied to a string resource for display and to a snake_case
 * name that kotlinx serialization uses as its JSON value.
 */
package com.talrador.drive.android.app.data.model

import androidx.annotation.StringRes
import com.talrador.drive.android.app.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VehicleCategory(@get:StringRes val stringRes: Int) {
    @SerialName("two_door") TWO_DOOR(R.string.category_two_door),
    /**
     * SEDAN is the fallback that Vehicle's display strings use when a vehicle has no category.
     */
    @SerialName("sedan") SEDAN(R.string.category_sedan),
    @SerialName("hatchback_suv") HATCHBACK_SUV(R.string.category_hatchback_suv),
    @SerialName("van") VAN(R.string.category_van),
    @SerialName("pickup_truck") PICKUP_TRUCK(R.string.category_pickup_truck),
    @SerialName("cargo_van") CARGO_VAN(R.string.category_cargo_van),
    @SerialName("box_truck") BOX_TRUCK(R.string.category_box_truck),
    @SerialName("large_box_truck") LARGE_BOX_TRUCK(R.string.category_large_box_truck),
    @SerialName("oversized_box_truck") OVERSIZED_BOX_TRUCK(R.string.category_oversized_box_truck),
}
