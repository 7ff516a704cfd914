/*
 * Hands every value from the chatbot repository's stateFlow to a ChatBotStateCollector, which
 * shares this same repository.
 */
package com.talrador.drive.android.data.repositories

internal class ChatBotStateObserver(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        repo.chatBotRepository.stateFlow.collect(ChatBotStateCollector(repo = repo))
    }
}
