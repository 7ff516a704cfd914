/*
 * Lists routing types, each paired with a string equal to its name, including Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class RoutingType(
        val value: String
) {
    Initial("Initial"),
    Transfer("Transfer"),
    Conference("Conference"),
    Unknown("Unknown"),
}
