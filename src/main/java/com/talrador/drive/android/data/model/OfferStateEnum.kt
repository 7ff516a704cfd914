/*
 * Holds the offer state strings that Offer compares its state against.
 */
package com.talrador.drive.android.data.model

enum class OfferStateEnum(val state: String) {
    ACCEPTED("accepted"),
    PENDING("pending")
}
