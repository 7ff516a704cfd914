/*
 * Holds the consolidation state strings that Offer compares consolidationState against.
 */
package com.talrador.drive.android.data.model

enum class OfferConsolidationStateEnum(val state: String) {
    ASSIGNED("assigned"),
    PUBLISHED("published")
}
