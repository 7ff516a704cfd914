package com.talrador.drive.android.app.messaging.data

/**
 * EntryEventCollector puts the sender display name in any and an empty timeStamp, and keeps the
 * defaults for the last fields. The virtual agent's fixed rows leave message empty and carry their
 * marker (RosieMessageType) in rosieMessage, with their time in time and isLoading.
 */
data class MessageDataState(
    val any: String = "",
    val messageType: MessageType,
    val message: String,
    val timeStamp: String = "",
    val continuousMessageChange: Boolean = false,
    val error: MessageErrorState? = null,
    val rosieMessage: String = "",
    val time: String = "",
    val isLoading: Boolean = false
)
