/*
 * One change of a conversation, of the kind [updateType], as a conversation-updated entry lists it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.conversation

import androidx.annotation.Keep

@Keep
data class ConversationUpdateOperation internal constructor(internal val updateType: ConversationUpdateType)
