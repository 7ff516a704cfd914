/*
 * Adjusts the messaging input to the current chat type: one type shows attachment options and the
 * other hides the chat input, while a null type changes nothing.
 */
package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.messaging.data.ChatType
import kotlinx.coroutines.flow.FlowCollector

internal class ChatTypeObserver(
    private val fragment: MessagingFragment
) : FlowCollector<ChatType?> {
    override suspend fun emit(value: ChatType?) {
        onChatTypeChanged(value)
    }

    suspend fun onChatTypeChanged(chatType: ChatType?) {
        if (chatType == null) return
        when (chatType) {
            ChatType.SALES_FORCE -> fragment.showAttachmentOptions()
            ChatType.ROSIE -> fragment.hideChatInputUi()
        }
    }
}
