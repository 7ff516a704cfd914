package com.talrador.drive.android.data.repositories

import android.content.Context
import com.talrador.drive.android.data.model.ChatMessage
import com.talrador.drive.android.data.model.ChatType
import com.talrador.drive.android.data.remote.api.HandoffService
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The support chat's state for the data layer: whether a chat-bot conversation is running, which
 * chat (chat bot or live agent) is current, and the messages to show. The chat steps in this
 * package (RosieChatHappening*, StartSalesForce*, *Thinking*, VirtualAgent*, SetCurrentChatSession,
 * HandoffResponse) act on it.
 */
class MessagesRepository(
    internal val context: Context,
    internal val handoffService: HandoffService,
) {
    // The latest value is kept for a late subscriber.
    internal val rosieChatHappeningFlow = MutableSharedFlow<Boolean>(replay = 1)

    internal val chatTypeFlow = MutableSharedFlow<ChatType>(replay = 1)

    internal val messagesFlow = MutableSharedFlow<List<ChatMessage>>()

    // The stored type value of the current chat (ChatType.type).
    internal var currentChatType: String = ChatType.ROSIE.type
}
