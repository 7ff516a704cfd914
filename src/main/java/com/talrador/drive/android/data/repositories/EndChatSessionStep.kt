/*
 * Ends the current chat session. It blanks the stored session ids and tokens, clears the local
 * messages and resets to the Rosie chat type. It then completes the chatbot and resets all
 * Salesforce connection state. Last, it emits false on rosieChatHappeningFlow from a new
 * coroutine.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.ChatType
import com.salesforce.android.smi.core.internal.InternalCoreClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class EndChatSessionStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke(): Job {
        repo.activeRouteView.setChatSessionId("")
        repo.activeRouteView.setChatConversationId("")
        repo.activeRouteView.setChatSessionToken("")
        repo.activeRouteView.setChatConversationToken("")

        repo.talradorRoomRepository.clearMessages()

        repo.currentChatType = ChatType.ROSIE.getType()
        repo.chatSessionId = ""

        repo.chatBotRepository.complete()

        // Reset the sales force session state
        val salesForce = repo.salesForceRepository
        // Cancelling a scope cancels its Job, so coroutines later launched in these same scope
        // objects are cancelled at once.
        salesForce.connectionScope.cancel()
        salesForce.messagesScope.cancel()
        salesForce.connectionJob?.cancel()
        (salesForce.coreClient as InternalCoreClient).c()
        salesForce.isConnected = false
        salesForce.isConnecting = false
        salesForce.conversationId = ""
        salesForce.currentConversation = null

        // The emit runs in repo.coroutineScope, not in the caller's; the returned Job lets callers
        // wait for it or cancel it.
        return repo.coroutineScope.launch {
            repo.rosieChatHappeningFlow.emit(false)
        }
    }
}
