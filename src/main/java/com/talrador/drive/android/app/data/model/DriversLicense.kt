/*
 * Holds a driver's license record for JSON and Java serialization; state is the only non-nullable
 * field, so a JSON null there fails decoding.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DriversLicense(
    var number: String?,
    @SerialName("hashed_number")
    var hashedNumber: String?,
    var state: String,
    @SerialName("expiration_date")
    var expiration: String?,
) :java.io.Serializable
