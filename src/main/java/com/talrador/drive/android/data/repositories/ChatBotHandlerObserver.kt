/*
 * Hands every value from the chatbot repository's handlerFlow to a ChatBotHandlerCollector, which
 * shares this same repository.
 */
package com.talrador.drive.android.data.repositories

internal class ChatBotHandlerObserver(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        repo.chatBotRepository.handlerFlow.collect(ChatBotHandlerCollector(repo))
    }
}
