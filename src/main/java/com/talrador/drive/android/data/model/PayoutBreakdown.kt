/*
 * Holds an offer's payout parts and adds the base payout to any adjustment; it can be built
 * directly or from a DTO.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable
import com.talrador.drive.android.data.remote.response.PayoutBreakdownDto

@Serializable
class PayoutBreakdown(var basePayout: Float, var tip: Float = 0f, var netTip: Float = 0f, var payoutAdjustment: Float? = null,
                      var totalPayout: Float? = null) : java.io.Serializable {

    /**
     * A null adjustment counts as 0, so a base of 20 with an adjustment of 5 gives 25.
     */
    fun getAdjustedPayout(): Float {
        return basePayout + (payoutAdjustment ?: 0f)
    }

    fun getPayoutWithExtra(extra: Float): Float {
        return basePayout + (payoutAdjustment ?: 0f) + extra
    }

    /**
     * Missing base, tip and netTip become 0, a missing adjustment stays null, and totalPayout is
     * always left null.
     */
    constructor(legend: PayoutBreakdownDto) : this(legend.base?.toFloat() ?: 0f, legend.tip?.toFloat() ?: 0f,
            legend.netTip?.toFloat() ?: 0f, legend.adjustment?.toFloat())

    // The consolidation's payout becomes the total this breakdown is sent with (an offer's body).
    fun applyPayout(payout: Float?) {
        totalPayout = payout
    }

    override fun toString(): String {
        return "${super.toString()}, basePayout: $basePayout, tip: $tip, netTip: $netTip, payoutAdjustment: $payoutAdjustment, totalPayout: $totalPayout"
    }

}
