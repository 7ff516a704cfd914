/*
 * Decodes the "payment_transactions" array into a mutable list of Payout and derives status
 * subsets and money totals from it. Every subset and total getter filters and folds the list again
 * on each read, so results follow later changes to the list and nothing is cached.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Payout
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutResponse(
    @SerialName("payment_transactions")
    val payouts: ArrayList<Payout>
) : java.io.Serializable {
    /**
     * Each subset is a fresh list built by filtering on Payout's own status checks; the tip, gig
     * and expense totals all start from the available subset.
     */
    private val availablePayouts: List<Payout>
        get() {
            return payouts
                .filter { it.isAvailable() }
        }

    private val processingPayouts: List<Payout>
        get() {
            return payouts
                .filter { it.isProcessing() }
        }

    val returnedPayouts: List<Payout>
        get() {
            return payouts
                .filter { it.isReturned() }
        }

    /**
     * A null amount adds 0, so amounts 10, null and 2.5 give 12.5, and an empty list gives 0.
     */
    val availableAmount: Float
        get() {
            return availablePayouts
                .fold(0f) { total, payout -> total + (payout.amount ?: 0f) }
        }

    val tipAmount: Float
        get() = availablePayouts
            .filter { it.getNonNullCategory() == Payout.Category.TIPS }
            .fold(0f) { total, payout -> total + (payout.amount ?: 0f) }

    val gigsPayAmount: Float
        get() = availablePayouts
            .filter { it.getNonNullCategory() == Payout.Category.GIG_PAYOUT }
            .fold(0f) { total, payout -> total + (payout.amount ?: 0f) }

    val expenseAmount: Float
        get() = availablePayouts
            .filter { it.getNonNullCategory() == Payout.Category.EXPENSES }
            .fold(0f) { total, payout -> total + (payout.amount ?: 0f) }

    val processingAmount: Float
        get() {
            return processingPayouts
                .fold(0f) { total, payout -> total + (payout.amount ?: 0f) }
        }
}
