/*
 * Route summary data for both kotlinx and Java serialization; absent JSON keys take the defaults,
 * so driverPayout is null only when explicitly sent as null.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RouteSummary(
    var id: Int = 0,
    var totalEstimatedDriveTime: Int = 0,
    var driverPayout: Int? = 0,
    var expiresAt: String = "",
    var routeStarted: Boolean = false,
    var removalMinutes: Int = 0
) : java.io.Serializable
