/*
 * Holds one secure-handoff row per gig, keyed by gigId, and its toString prints each constructor
 * field by name.
 */
package com.talrador.drive.android.app.securehandoff

data class SecureHandoffRowData(
    val gigId: Int,
    val title: String,
    val recipient: String,
    val numOfOrders: Int,
    val status: SecureHandoffStatus
) {
    override fun toString(): String {
        return "SecureHandOffRowData(gigId=$gigId, title=$title, recipient=$recipient, numOfOrders=$numOfOrders, status=$status)"
    }

}
