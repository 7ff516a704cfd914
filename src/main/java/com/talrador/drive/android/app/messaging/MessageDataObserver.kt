/*
 * Handles a message emitted by the view model by resetting the fragment's message status to empty
 * and handing the message to the chat adapter's failure handling.
 */
package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.views.adapters.ChatMessageAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class MessageDataObserver(
    private val fragment: MessagingFragment
) : FlowCollector<MessageDataState> {
    override suspend fun emit(messageData: MessageDataState) {
        onNewMessage(messageData)
    }

    suspend fun onNewMessage(messageData: MessageDataState) {
        // Without a ChatMessageAdapter on the list, the emission is dropped and the status is left
        // unchanged.
        val adapter = (
            fragment.contentBinding?.resultList?.adapter as? ChatMessageAdapter
            ) ?: return
        fragment.applyMessageStatus("")
        adapter.onMessageFailed(messageData)
    }
}
