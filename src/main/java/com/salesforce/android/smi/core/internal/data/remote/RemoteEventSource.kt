package com.salesforce.android.smi.core.internal.data.remote

import kotlinx.coroutines.flow.Flow

/**
 * Where the core reads the service's events from.
 */
internal interface RemoteEventSource {
    val events: Flow<ServerSentEvent>
}

/**
 * One event of the stream: its id, its type (the event field) and its data.
 */
data class ServerSentEvent(val id: String?, val type: String, val data: String)
