/*
 * Starts a Salesforce conversation through escalation with the given error state and no earlier
 * history. Once that call returns, it emits SALES_FORCE on chatTypeFlow.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.ChatType
import com.talrador.drive.android.data.model.MessageErrorState
import com.talrador.drive.android.data.model.ChatMessage

internal class EscalationTypeStep(
    private val repo: MessagesRepository,
    private val error: MessageErrorState
) {
    suspend fun invoke() {
        // A new list on each call, so no earlier messages go into the escalation.
        val emptyConversationHistory = mutableListOf<ChatMessage>()

        repo.startSalesForceThroughEscalation(
            errorState = error,
            currentConversationHistory = emptyConversationHistory
        )

        repo.chatTypeFlow.emit(ChatType.SALES_FORCE)
    }
}
