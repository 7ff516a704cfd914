/*
 * Holds total earnings, completed gigs and miles driven, mapped from snake_case JSON keys; the
 * fields are mutable vars and the class is also Java-serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DrivingSummary(
    @SerialName("total_earnings") var totalEarnings: Float,
    @SerialName("completed_gigs") var completedGigs: Int,
    @SerialName("miles_driven") var milesDriven: Float
) : java.io.Serializable
