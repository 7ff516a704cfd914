/*
 * Lists message reasons, each carrying its own name as its string value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class MessageReason(
        val value: String
) {
    AutomatedResponse("AutomatedResponse"),
    Consent("Consent"),
    Unknown("Unknown"),
}
