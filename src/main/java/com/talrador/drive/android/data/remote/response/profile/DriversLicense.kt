/*
 * Holds driver's license fields decoded from JSON, each defaulting to null so any may be omitted.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable
import com.talrador.drive.android.app.data.model.DriversLicense as DriversLicenseDto

@Serializable
data class DriversLicense(
    val number: String? = null,
    val hashedNumber: String? = null,
    val state: String? = null,
    val expiration: String? = null,
) : java.io.Serializable {
    /**
     * Copies each DTO field as is, so DTO nulls stay null.
     */
    constructor(
        dto: DriversLicenseDto,
    ) : this(
        number = dto.number,
        hashedNumber = dto.hashedNumber,
        state = dto.state,
        expiration = dto.expiration
    )
}
