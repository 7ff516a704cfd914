/*
 * Acts only while a Salesforce chat is current; for any other chat type invoke does nothing.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.ChatType

internal class SendDriverEndedChatStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        // currentChatType holds the getType() value, so the check compares that value and not the
        // enum.
        if (repo.currentChatType == ChatType.SALES_FORCE.getType()) {
            val conversationClient = repo.salesForceRepository.conversationClient
            conversationClient.b.e(conversationClient.a)
        }
    }
}
