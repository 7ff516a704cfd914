/*
 * Holds a vehicle record decoded with kotlinx.serialization, split into identity details and
 * year/make/model specs, and checks whether the VIN and plate fields are filled.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.VehicleCategory
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * The nested classes also implement java.io.Serializable, because Java serialization of this class
 * writes them too.
 */
@SerializableAnnotation
data class VehicleInfoResponse(
    var details: Details,
    var specs: Specs
) : Serializable {
    @SerializableAnnotation
    data class Specs(
        var year: String?,
        var make: String?,
        var model: String?,
        var category: VehicleCategory
    ) : Serializable

    /**
     * SerialName maps snake_case JSON keys onto the camelCase properties.
     */
    @SerializableAnnotation
    data class Details(
        var id: Int,
        var vin: String?,
        @SerialName("display_name") var displayName: String?,
        @SerialName("license_plate") var licensePlate: String?,
        @SerialName("license_plate_state") var licensePlateState: String?,
        var color: String?,
        var verified: Boolean?,
        @SerialName("subject_type") var subjectType: String?,
        @SerialName("subject_id") var subjectId: Int?,
        @SerialName("legacy_id") var legacyId: Int?
    ) : Serializable

    fun hasRequiredInfo(): Boolean {
        // Null and empty values fail, but a whitespace-only value passes; specs is not checked.
        return !this.details.vin.isNullOrEmpty()
                && !this.details.licensePlate.isNullOrEmpty()
                && !this.details.licensePlateState.isNullOrEmpty()
    }
}
