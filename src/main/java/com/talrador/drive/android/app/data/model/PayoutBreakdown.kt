/*
 * Holds a payout split decoded from JSON in mutable fields. Both derived amounts add the optional
 * adjustment, read as zero when null, to the base payout.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PayoutBreakdown(
    @SerialName("base_payout") var basePayout: Float,
    @SerialName("guaranteed_tip") var tip: Float = 0f,
    @SerialName("net_tip") var netTip: Float = 0f,
    @SerialName("payout_adjustment") var payoutAdjustment: Float?,
    @SerialName("total_payout") var totalPayout: Float?,
    @SerialName("cancellation_fee") var cancellationFee: Float?
) : java.io.Serializable {
    val correctedBasePayout: Float get() {
        return basePayout + (payoutAdjustment ?: 0f)
    }

    /**
     * Adds the passed tip rather than the tip field, so callers choose which tip applies; base 10,
     * adjustment -2 and tip 3 give 11.
     */
    fun getCorrectedBasePayoutPlusTip(tip: Float): Float {
        return basePayout + (payoutAdjustment ?: 0f) + tip
    }

    /**
     * cancellationFee is left out of this text.
     */
    override fun toString(): String {
        return super.toString() + ", " + "basePayout: " + basePayout + ", " +
            "tip: " + tip + ", " +
            "netTip: " + netTip + ", " +
            "payoutAdjustment: " + payoutAdjustment + ", " +
            "totalPayout: " + totalPayout
    }
}
