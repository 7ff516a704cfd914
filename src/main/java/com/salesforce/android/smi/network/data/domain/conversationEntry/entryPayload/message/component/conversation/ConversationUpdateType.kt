/*
 * Module-internal list of conversation update kinds, holding only ModalityUpdate.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.conversation

internal enum class ConversationUpdateType {
    ModalityUpdate,
}
