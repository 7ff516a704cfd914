/*
 * Hands every value from the chatbot repository's escalationFlow to an EscalationCollector, which
 * shares this same repository, and suspends while collecting.
 */
package com.talrador.drive.android.data.repositories

internal class ChatBotEscalationObserver(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        repo.chatBotRepository.escalationFlow.collect(EscalationCollector(repo))
    }
}
