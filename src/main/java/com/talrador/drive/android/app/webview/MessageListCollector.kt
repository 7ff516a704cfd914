/*
 * Watches the message list and asks messageViewModel to raise an incoming-message notification
 * when new messages arrive while the messaging dialog is not showing.
 */
package com.talrador.drive.android.app.webview

import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListCollector(private val fragment: WebViewFragment) : FlowCollector<List<MessageDataState>> {
    override suspend fun emit(value: List<MessageDataState>) = onMessagesChanged(value)

    private fun onMessagesChanged(messages: List<MessageDataState>) {
        // Uses the same tag MessagingButtonCollector shows the dialog with, so null means the
        // dialog is not currently added. This local name shadows the field, which is why the next
        // line uses this.fragment.
        val fragment = fragment.requireActivity().supportFragmentManager.findFragmentByTag("MessagingFragment") as? MessagingFragment
        // An empty list, or one whose first message is SALES_FORCE_THINKING, never notifies.
        if (fragment == null && messages.isNotEmpty() && messages.first().messageType != MessageType.SALES_FORCE_THINKING) {
            this.fragment.messageViewModel.notificationIncoming()
        }
    }
}
