/*
 * Holds one gig's pickup-attempt flag, code and comment, defaulting to gigId -1 and empty strings;
 * toString labels it Amazon.
 */
package com.talrador.drive.android.app.data.local

data class AmazonPickup(
    val gigId: Int = -1,
    val pickupAttempted: Boolean = false,
    val pickupAttemptedCod: String = "",
    val pickupAttemptedComment: String = "",
) {
    override fun toString(): String =
        "Amazon(gigId=$gigId, pickupAttempted=$pickupAttempted, pickupAttemptedCod=$pickupAttemptedCod, " +
            "pickupAttemptedComment=$pickupAttemptedComment)"
}
