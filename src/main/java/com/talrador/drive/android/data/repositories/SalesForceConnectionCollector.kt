/*
 * Forwards every Salesforce connection state to a SalesForceConnectionStateCollector; invoke
 * suspends while collecting and returns only when that flow completes.
 */
package com.talrador.drive.android.data.repositories

internal class SalesForceConnectionCollector(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        repo.salesForceRepository.connectionStateFlow.collect(
            SalesForceConnectionStateCollector(repo = repo)
        )
    }
}
