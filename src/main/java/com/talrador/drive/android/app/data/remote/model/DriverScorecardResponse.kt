/*
 * Holds a driver scorecard decoded from JSON whose snake_case keys fill nullable fields, with the
 * band read from its lowercase name into an enum; two checks then flag the alert and warning
 * bands.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverScorecardResponse(
	@SerialName("scorecard_band") val scorecardBand: ScorecardBand?,
	@SerialName("scorecard_main_text") val scorecardMainText: String?,
	@SerialName("scorecard_sub_text") val scorecardSubText: String?,
	@SerialName("last_updated") val lastUpdated: String?
) : java.io.Serializable {
	@Serializable
	enum class ScorecardBand {
		@SerialName("abuser") ABUSER,
		@SerialName("coaching") COACHING,
		@SerialName("acceptable") ACCEPTABLE,
		@SerialName("offender") OFFENDER,
		@SerialName("pending") PENDING
	}

	/**
	 * A null band, ACCEPTABLE, OFFENDER or PENDING make both checks return false.
	 */
	fun isAlertScore(): Boolean {
		return scorecardBand == ScorecardBand.ABUSER
	}

	fun isWarningScore(): Boolean {
		return scorecardBand == ScorecardBand.COACHING
	}
}
