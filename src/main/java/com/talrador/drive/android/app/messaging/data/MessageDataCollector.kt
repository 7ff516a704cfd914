/*
 * Records each message value. If the session id is still empty, the value's any field becomes the
 * session id, which is saved to the preference store with the ROSIE chat type, and connectionState
 * then reports true. Every value is then stored in Room with the current time and pushed onto
 * messagesState with its formatted time.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.local.Message2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageDataCollector(private val repository: MessagesRepository) : FlowCollector<MessageDataState> {
    override suspend fun emit(value: MessageDataState) {
        // The empty check means the session is set up only once, from the first value received.
        if (repository.chatSessionId.isEmpty()) {
            repository.chatSessionId = value.any
            repository.preferenceStore.chatRosieSessionId = value.any
            repository.preferenceStore.chatSessionId = value.any
            repository.preferenceStore.chatSessionType = ChatType.ROSIE.type
            repository.coroutineScope.launch {
                repository.connectionState.emit(true)
            }
        }
        val ts = System.currentTimeMillis()
        val timeStamp = repository.formatTimeOfDay(ts)
        repository.preferenceStore.chatRosieTimeStamp = ts
        repository.roomRepository.insertMessage(
            Message2(
                content = value.message,
                sender = value.messageType.toString(),
                timestamp = ts,
                timeStampFormat = timeStamp
            )
        )
        repository.messagesState.emit(listOf(value.copy(timeStamp = timeStamp)))
    }
}
