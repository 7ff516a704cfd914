/*
 * Models a vehicle response split into identity details and specs, with each nested type
 * serializable by both kotlinx and Java; hasCompleteDetails treats an empty string like null, so a
 * blank VIN or plate field counts as missing.
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.data.model.VehicleCategory
import kotlinx.serialization.Serializable

@Serializable
data class VehicleInfoResponse(val details: Details, val specs: Specs) : java.io.Serializable {

    /**
     * Only id is non-null here; every other field accepts null.
     */
    @Serializable
    data class Details(
        val id: Int,
        val vin: String?,
        val displayName: String?,
        val licensePlate: String?,
        val licensePlateState: String?,
        val color: String?,
        val verified: Boolean?,
        val subjectType: String?,
        val subjectId: Int?,
        val legacyId: Int?
    ) : java.io.Serializable

    /**
     * Year is held as a string, and every spec may be null.
     */
    @Serializable
    data class Specs(
        val year: String?,
        val make: String?,
        val model: String?,
        val category: VehicleCategory?
    ) : java.io.Serializable

    // True when the VIN, license plate and license plate state are all present.
    fun hasCompleteDetails() = !details.vin.isNullOrEmpty() &&
        !details.licensePlate.isNullOrEmpty() &&
        !details.licensePlateState.isNullOrEmpty()
}
