/*
 * Wraps the payout list and derives filtered lists and totals from Payout's checks, rebuilding
 * them on every read.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class PayoutResponse(
    private val payouts: ArrayList<Payout>,
) : java.io.Serializable {
    val initializedPayouts: ArrayList<Payout> get() = payouts.filterTo(ArrayList()) { it.isInitialized }
    /**
     * Null amounts add 0. For example, initialized amounts 10F and null sum to 10F, and an
     * initialized 2F fee is skipped.
     */
    val sumInitializedAmount get() = initializedPayouts.fold(0F) { sum, payout -> sum + (payout.amount ?: 0F) }
    val sumHeldAmount get() = payouts.filter { it.isHeld }.fold(0F) { sum, payout -> sum + (payout.amount ?: 0F) }
    val returnedPayouts: ArrayList<Payout> get() = payouts.filterTo(ArrayList()) { it.isReturned }
}
