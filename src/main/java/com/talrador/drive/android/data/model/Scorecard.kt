/*
 * One scorecard entry for kotlinx and Java serialization; every field may be absent and then
 * decodes as null, and the nested enums map lowercase wire values to constants.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Scorecard(
    val metric: ScorecardMetric? = null,
    val scorecardBand: ScorecardBand? = null,
    val scorecardMainText: String? = null,
    val scorecardSubText: String? = null,
    val score: Float? = null,
    val lastUpdated: String? = null,
) : java.io.Serializable {

    @Serializable
    enum class ScorecardMetric(val serialName: String) {
        @SerialName("commitment_rate")
        COMMITMENT_RATE("commitment_rate"),

        /**
         * The wire value "timeliness" decodes to ON_TIME_RATE, so the constant name and wire name
         * differ.
         */
        @SerialName("timeliness")
        ON_TIME_RATE("timeliness");

        companion object {
            val TRACKED_STATS = listOf(COMMITMENT_RATE, ON_TIME_RATE)
        }
    }

    @Serializable
    enum class ScorecardBand {
        @SerialName("good")
        GOOD,

        @SerialName("fair")
        FAIR,

        @SerialName("bad")
        BAD,
    }

    /**
     * False when scorecardBand is null, GOOD or FAIR; only BAD gives true.
     */
    val isBad: Boolean
        get() = scorecardBand == ScorecardBand.BAD
}
