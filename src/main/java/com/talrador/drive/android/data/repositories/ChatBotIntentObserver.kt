/*
 * Hands every value from the chatbot repository's intentFlow to a ChatBotIntentCollector, which
 * shares this same repository.
 */
package com.talrador.drive.android.data.repositories

internal class ChatBotIntentObserver(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        repo.chatBotRepository.intentFlow.collect(ChatBotIntentCollector(repo = repo))
    }
}
