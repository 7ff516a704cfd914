/*
 * Raises the chat notification indicator when a message list arrives while the messaging dialog is
 * not showing. Each emission looks the dialog up by tag in the activity's fragment manager.
 */
package com.talrador.drive.android.app.menu

import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListCollector(
    private val fragment: MenuFragment,
) : FlowCollector<List<MessageDataState>> {

    override suspend fun emit(value: List<MessageDataState>) = collectMessages(value)

    /**
     * The chat indicator turns on unless the MessagingFragment is found by tag or the first message
     * is SALES_FORCE_THINKING.
     */
    private fun collectMessages(messageDataStateList: List<MessageDataState>) {
        // requireActivity throws if the fragment is detached when a list arrives.
        val messagingFragment = fragment.requireActivity()
            .supportFragmentManager.findFragmentByTag("MessagingFragment")
        // An empty list still raises the indicator, while a list headed by a thinking message does
        // not, even if later entries are ordinary messages.
        if (messagingFragment !is MessagingFragment && !(
                messageDataStateList.isNotEmpty() && messageDataStateList[0].messageType == MessageType.SALES_FORCE_THINKING
            )
        ) {
            fragment.messageViewModel.notificationIncoming()
        }
    }
}
