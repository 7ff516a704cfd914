/*
 * Holds an offer's server data, including its state strings, consolidation link, payout and fit
 * check, and checks its state pairing against the state enums.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationFit
import kotlinx.serialization.Serializable

@Serializable
data class Offer(val id: Int, val acceptedAt: String? = null,
                 val state: String? = null, val createdAt: String? = null,
                 val consolidationId: Int? = null, val consolidationState: String? = null,
                 val payoutBreakdown: PayoutBreakdown? = null,
                 val fitCheck: ConsolidationFit? = null) : java.io.Serializable {

    /**
     * True while the offer waits for an answer (state "pending").
     */
    val isPending: Boolean
        get() = state == OfferStateEnum.PENDING.state

    /**
     * True for an accepted offer in an assigned consolidation, or a pending offer in a published
     * one; any other pairing, including nulls, gives false.
     */
    fun isAssignedOrPublished(): Boolean {
        return (state == OfferStateEnum.ACCEPTED.state && consolidationState == OfferConsolidationStateEnum.ASSIGNED.state)
                || (state == OfferStateEnum.PENDING.state && consolidationState == OfferConsolidationStateEnum.PUBLISHED.state)
    }

}
