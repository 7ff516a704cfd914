/*
 * Signals the end of a chat session by emitting false on connectionState.
 */
package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.emitEndChatSessionState() {
    connectionState.emit(false)
}
