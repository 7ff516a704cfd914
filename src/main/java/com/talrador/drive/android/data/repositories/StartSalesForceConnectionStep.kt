/*
 * Only emits true on rosieChatHappeningFlow; it does not touch the Salesforce connection.
 */
package com.talrador.drive.android.data.repositories

internal class StartSalesForceConnectionStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke() = repo.rosieChatHappeningFlow.emit(true)
}
