/*
 * Emits false on connectionState, the same signal the end-of-session function sends.
 */
package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.emitRosieChatHappeningState() {
    connectionState.emit(false)
}
