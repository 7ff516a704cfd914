package com.talrador.drive.android.app.messaging.data

/**
 * Extension: emits saved messages list to chat events flow.
 */
internal suspend fun MessageAndBarcodeViewModel.emitSavedMessages(savedMessages: ArrayList<MessageDataState>) {
    // The whole saved list goes out as one event, not message by message.
    loadRequests.emit(savedMessages)
}
