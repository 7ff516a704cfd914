package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.views.adapters.ChatMessageAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class CollectMessagesObserver(
    private val fragment: MessagingFragment
) : FlowCollector<List<MessageDataState>> {
    override suspend fun emit(messages: List<MessageDataState>) {
        onMessages(messages)
    }

    /**
     * Handles the batch in order, routing each message by type; x1 gets the last index once, after
     * the whole batch.
     */
    suspend fun onMessages(messages: List<MessageDataState>) {
        val adapter = (
            fragment.contentBinding?.resultList?.adapter as? ChatMessageAdapter
            )
        messages.forEach { message ->
            when {
                // Rosie messages also set whether input is enabled, based on that message's text.
                message.messageType == MessageType.ROSIE -> {
                    adapter?.onRosieMessage(message)
                    fragment.applyMessageStatus(message.message)
                }
                // Thinking indicators go to setThinking and are not added as list entries.
                message.messageType == MessageType.SALES_FORCE_THINKING -> {
                    adapter?.setThinking(message)
                }
                else -> {
                    // A "left the chat" notice is still added to the list after updating the input state
                    if (message.messageType == MessageType.JOIN_LEFT && message.message.contains("left the chat")) {
                        fragment.viewModel.setChatClicked(true)
                        fragment.updateInputState()
                    }
                    adapter?.addMessage(message)
                }
            }
        }
        // Uses the count after all additions; with 5 items this passes 4. Skipped when no
        // ChatMessageAdapter is attached.
        // Posted, so the list has laid out the changed rows first (an answer in place of the shorter
        // thinking row) and the scroll brings the last row in whole.
        adapter?.let { chatMessageAdapter ->
            fragment.contentBinding?.resultList?.post {
                fragment.contentBinding?.resultList?.scrollToPosition(chatMessageAdapter.itemCount - 1)
            }
        }
    }
}
