package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

/**
 * A vehicle with its category, color, make, model and year.
 *
 * @property category Vehicle category, nullable.
 * @property color Vehicle color, nullable.
 * @property make Vehicle make, nullable.
 */
@Serializable
data class Vehicle(
    val id: Int,
    var category: VehicleCategory?,
    var color: VehicleColor?,
    var make: String?,
    var model: String?,
    var year: String?,
) : java.io.Serializable {

	// Missing color or category falls back to black and sedan.
	val displayStringRes: List<Int>
		get() = listOf(
			(color ?: VehicleColor.BLACK).stringRes,
			(category ?: VehicleCategory.SEDAN).stringRes,
		)
}
