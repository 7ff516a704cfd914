/*
 * Accepts entry payloads and drops them, so collecting a flow into it runs the upstream without
 * using any value.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import kotlinx.coroutines.flow.FlowCollector

object EventDiscarder : FlowCollector<EntryPayload> {
    override suspend fun emit(value: EntryPayload) {
        discard(value)
    }

    private suspend fun discard(value: EntryPayload) = Unit
}
