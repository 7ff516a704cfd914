/*
 * Carries a driver action's parking bay, decoded from the JSON key parking_bay.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverActionAttributes(
    @SerialName("parking_bay")
    var parkingBay: String
): java.io.Serializable
