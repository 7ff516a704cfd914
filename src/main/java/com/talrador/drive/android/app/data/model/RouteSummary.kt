/*
 * Route summary read from snake_case keys by kotlinx serialization, also Java-serializable, with a
 * check on the required fields.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteSummary(
    var id: Int = 0,

    @SerialName("total_estimated_drive_time")
    var totalEstimatedDriveTime: Int = 0,

    @SerialName("driver_payout")
    var driverPayout: Int? = 0,

    @SerialName("offer_expires_at")
    var expiresAt: String = "",

    @SerialName("route_started")
    var routeStarted: Boolean = false,

    @SerialName("driver_removal_interval_minutes")
    var removalMinutes: Int = 0
) : java.io.Serializable {
    /**
     * Zero drive time, zero removal minutes, a blank expiry or id 0 each fail, while driverPayout
     * and routeStarted go unchecked, so a null payout still passes.
     */
    fun isValid(): Boolean =
        !(id == 0 || totalEstimatedDriveTime == 0 || expiresAt.isBlank() || removalMinutes == 0)
}
