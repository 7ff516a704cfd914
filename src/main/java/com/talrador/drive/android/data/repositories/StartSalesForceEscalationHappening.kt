/*
 * Only emits true on rosieChatHappeningFlow; no escalation work happens here.
 */
package com.talrador.drive.android.data.repositories

internal class StartSalesForceEscalationHappening(
    private val repo: MessagesRepository
) {
    suspend fun invoke() = repo.rosieChatHappeningFlow.emit(true)
}
