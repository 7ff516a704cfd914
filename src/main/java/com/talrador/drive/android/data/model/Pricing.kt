/*
 * Carries a price breakdown with optional line items, serializable by kotlinx and by Java.
 */
package com.talrador.drive.android.data.model

@kotlinx.serialization.Serializable
data class Pricing(
    var amountPaidToTalrador: Float,
    var deliveryFee: Float = 0.0f,
    var safetyFee: Float = 0.0f,
    var insuranceFee: Float,
    var totalPrice: Float,
    var lineItems: ArrayList<LineItems>?
) : java.io.Serializable {
    /**
     * Builds a pricing from only the paid and total amounts: the delivery, safety and insurance
     * fees are zero and line items are null.
     */
    constructor(
        amountPaidToTalrador: Float,
        totalPrice: Float
    ) : this(
        amountPaidToTalrador = amountPaidToTalrador,
        insuranceFee = 0.0f,
        totalPrice = totalPrice,
        lineItems = null
    )

    @kotlinx.serialization.Serializable
    data class LineItems(
        var category: String,
        var amount: Float,
        var description: String
    ) : java.io.Serializable
}
