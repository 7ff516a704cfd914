/*
 * Serializable payload pairing a nullable location with a timestamp string and optional driver
 * data, sent under the JSON keys occurred_at and driver_submitted_data.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.DriverActionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationBody(
    var location: BasicLocation?,
    @SerialName("occurred_at")
    var occurredAt: String,
    @SerialName("driver_submitted_data")
    var driverActionData: DriverActionData? = null
) : java.io.Serializable
