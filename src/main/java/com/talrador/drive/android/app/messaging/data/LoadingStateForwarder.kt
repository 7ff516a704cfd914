package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateForwarder(private val repository: MessagesRepository) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        // Each loading flag is re-emitted unchanged on connectionEvents.
        repository.connectionEvents.emit(isLoading)
    }
}
