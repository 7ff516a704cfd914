/*
 * Escalates through the repository 200 ms after each true typing flag. False flags are ignored.
 */
package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TypingStateCollector(private val repository: MessagesRepository) : FlowCollector<Boolean> {
    override suspend fun emit(isTyping: Boolean) {
        if (isTyping) {
            delay(200)
            repository.escalate()
        }
    }
}
