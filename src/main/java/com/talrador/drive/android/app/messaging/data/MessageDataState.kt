package com.talrador.drive.android.app.messaging.data

/**
 * EntryEventCollector puts the sender display name in any and an empty timeStamp, and keeps the
 * defaults for the last two fields.
 */
data class MessageDataState(
    val any: String = "",
    val messageType: MessageType,
    val message: String,
    val timeStamp: String = "",
    val continuousMessageChange: Boolean = false,
    val error: MessageErrorState? = null
)
