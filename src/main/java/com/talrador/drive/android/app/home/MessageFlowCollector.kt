/*
 * Posts a chat notification built from the last message of each collected list, then tells the
 * message view model that a notification is incoming. This is skipped when a MessagingFragment is
 * found under its tag or when that message is of type SALES_FORCE_THINKING.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import kotlinx.coroutines.flow.FlowCollector

class MessageFlowCollector(val fragment: HomeFragment) : FlowCollector<List<MessageDataState>> {
    override suspend fun emit(value: List<MessageDataState>) {
        handleMessages(value)
    }

    private suspend fun handleMessages(messages: List<MessageDataState>) {
        val fm = fragment.requireActivity().supportFragmentManager
        // The list must be non-empty, since last() throws on an empty list; requireActivity also
        // throws if the fragment is detached.
        if ((fm.findFragmentByTag("MessagingFragment") !is MessagingFragment)
            && (messages.last().messageType != MessageType.SALES_FORCE_THINKING))
        {
            val notification = fragment.talradorNotificationManager.buildChatReceivedNotification(
                fragment.requireContext(), messages.last().message
            )
            fragment.talradorNotificationManager.updateChatNotification(notification)
            fragment.messageViewModel.notificationIncoming()
        }
    }
}
