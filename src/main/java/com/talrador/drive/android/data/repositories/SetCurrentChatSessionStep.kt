/*
 * Maps the stored chat type value to a ChatType and emits it on chatTypeFlow.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.ChatType

internal class SetCurrentChatSessionStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        // Any value other than the Rosie type counts as SALES_FORCE, so an unknown type also ends
        // up as Salesforce.
        val currentChatType = if (repo.currentChatType != ChatType.ROSIE.type) {
            ChatType.SALES_FORCE
        } else {
            ChatType.ROSIE
        }
        repo.chatTypeFlow.emit(currentChatType)
    }
}
