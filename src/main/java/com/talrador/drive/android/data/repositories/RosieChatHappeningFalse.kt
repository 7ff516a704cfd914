/*
 * Emits false on the repository's rosieChatHappeningFlow, changing no other state.
 */
package com.talrador.drive.android.data.repositories

internal class RosieChatHappeningFalse(
    private val repo: MessagesRepository
) {
    suspend fun invoke() = repo.rosieChatHappeningFlow.emit(false)
}
