/*
 * Models one payout entry decoded from JSON with kotlinx.serialization. Several wire category
 * names collapse into a few Category buckets. PayoutResponse filters and totals payouts using the
 * status checks defined here. Implementing java.io.Serializable lets instances go wherever Java
 * serialization is required.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Payout(
    private val id: Int,
    private val gigId: Int,
    private val payoutId: String?,
    private val category: Category?,
    private val status: Status?,
    val amount: Float?
) : java.io.Serializable {
    /**
     * Fee rows never count as initialized or held, even when the status matches; isReturned does
     * not exclude them.
     */
    val isInitialized get() = status == Status.INITIALIZED && category != Category.FEE
    val isHeld get() = status == Status.HELD && category != Category.FEE
    val isReturned get() = status == Status.RETURNED
    /**
     * A null category reads as OTHER, so grouping by category needs no null branch.
     */
    val categoryOrOther get() = category ?: Category.OTHER

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    enum class Category {
        /**
         * Each alternative name listed here decodes to GIG_PAYOUT, as does the constant's own
         * name; encoding writes the constant name.
         */
        @JsonNames(
            "base_payout",
            "cancellation_payout",
            "roadies_cut_adjustment",
            "promotional_credit"
        )
        GIG_PAYOUT,

        @JsonNames(
            "expense_adjustment",
            "toll_adjustment"
        )
        EXPENSES,

        @JsonNames(
            "net_tip",
            "guaranteed_tip",
            "tip",
            "incidentals"
        )
        TIPS,

        @SerialName("instant_pay_fee")
        FEE,

        OTHER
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

        OTHER
    }
}
