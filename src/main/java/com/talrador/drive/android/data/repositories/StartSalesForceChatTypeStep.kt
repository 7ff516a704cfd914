/*
 * Only emits SALES_FORCE on the repository's chatTypeFlow; no other repository state changes.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.ChatType

internal class StartSalesForceChatTypeStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke() = repo.chatTypeFlow.emit(ChatType.SALES_FORCE)
}
