/*
 * Holds one payout record decoded from JSON with kotlinx.serialization, folding several wire names
 * into each category and exposing status checks. A missing category or status stays null; the
 * getNonNull methods turn null into OTHER for callers that need a value.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Payout(
    val id : Int,
    @SerialName("gig_id") val gigId: Int,
    @SerialName("payout_id") val payoutId: String?,
    val category: Category?,
    val status: Status?,
    val amount: Float?,
): java.io.Serializable {
    @Serializable
    enum class Category {
        /**
         * Each listed name, as well as GIG_PAYOUT itself, decodes to this constant, while encoding
         * writes GIG_PAYOUT.
         */
        @JsonNames("base_payout", "cancellation_payout", "roadies_cut_adjustment", "promotional_credit")
        GIG_PAYOUT,

        @JsonNames("expense_adjustment", "toll_adjustment")
        EXPENSES,

        @JsonNames("net_tip", "guaranteed_tip", "tip", "incidentals")
        TIPS,

        @SerialName("instant_pay_fee")
        FEE,
        OTHER;
    }
    @Serializable
    enum class Status {
        @SerialName("submitted")
        SUBMITTED,

        @SerialName("settled")
        SETTLED,

        @SerialName("initialized")
        INITIALIZED,

        @SerialName("held")
        HELD,

        @SerialName("returned")
        RETURNED,
        OTHER;
    }

    /**
     * Only initialized non-fee payouts count as available, and a null status is neither available
     * nor processing.
     */
    fun isAvailable(): Boolean {
        return status == Status.INITIALIZED && category != Category.FEE
    }

    fun isProcessing(): Boolean {
        return status == Status.HELD && category != Category.FEE
    }

    fun isReturned(): Boolean {
        return status == Status.RETURNED
    }

    fun getNonNullCategory(): Category {
        return category ?: Category.OTHER
    }

    fun getNonNullStatus(): Status {
        return status ?: Status.OTHER
    }
}
