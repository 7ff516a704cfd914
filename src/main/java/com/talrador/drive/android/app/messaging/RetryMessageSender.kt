/*
 * Resends a stored chat message through the view model together with the retry count it was built
 * with.
 */
package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.messaging.data.MessageDataState

internal class RetryMessageSender(
    private val fragment: MessagingFragment,
    private val messageData: MessageDataState,
    private val retryCount: Int
) {
    suspend fun send() {
        fragment.viewModel.sendChatMessage(
            message = messageData,
            retry = retryCount
        )
    }
}
