/*
 * Models a pricing block decoded by kotlinx.serialization from snake_case keys, and also
 * Java-serializable so it can be passed as a Serializable. Extra compensation and the guaranteed
 * tip are found by scanning the optional line item list for a category whose amount is positive.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * deliveryFee and safetyFee fall back to 0 when their keys are absent; the other fees have no
 * default, and lineItems may be null.
 */
@Serializable
data class Pricing(
    @SerialName(value = "amount_paid_to_talrador")
    var amountPaidToTalrador: Float,
    @SerialName(value = "delivery_fee")
    var deliveryFee: Float = 0F,
    @SerialName(value = "safety_fee")
    var safetyFee: Float = 0F,
    @SerialName(value = "insurance_fee")
    var insuranceFee: Float,
    @SerialName(value = "total_price")
    var totalPrice: Float,
    @SerialName(value = "line_items")
    var lineItems: ArrayList<LineItems>?
) : JavaSerializable {
    /** Amount of the first positive "incidentals" line item, or 0 if there is none. */
    fun getExtraCompensation(): Float {
        if (lineItems.isNullOrEmpty()) {
            return 0F
        }
        // Only the first match counts, so a later incidentals item is ignored; items with a zero
        // or negative amount are skipped.
        for (lineItem in lineItems!!) {
            if (lineItem.category == "incidentals" && lineItem.amount > 0) {
                return lineItem.amount
            }
        }
        return 0F
    }

    /** Amount of the first positive "guaranteed_tip" line item, or 0 if there is none. */
    fun getGuaranteedTip(): Float {
        if (lineItems.isNullOrEmpty()) {
            return 0F
        }
        for (lineItem in lineItems!!) {
            if (lineItem.category == "guaranteed_tip" && lineItem.amount > 0) {
                return lineItem.amount
            }
        }
        return 0F
    }

    /**
     * Uses the same test as getExtraCompensation, so this is true exactly when that method returns
     * a positive amount.
     */
    fun hasExtraCompensation(): Boolean {
        if (lineItems.isNullOrEmpty()) {
            return false
        }
        for (lineItem in lineItems!!) {
            if (lineItem.category == "incidentals" && lineItem.amount > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Categories are matched by exact, case-sensitive string equality.
     */
    @Serializable
    data class LineItems(
        var category: String,
        var amount: Float,
        var description: String
    ) : JavaSerializable
}
