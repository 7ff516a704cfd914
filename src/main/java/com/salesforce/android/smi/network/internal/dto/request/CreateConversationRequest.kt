package com.salesforce.android.smi.network.internal.dto.request

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import java.util.UUID

/**
 * Body of a conversation creation: the id the app chose, the channel (the developer name), the
 * pre-chat values as routing attributes, and optionally language and modes.
 */
internal data class CreateConversationRequest(
    val conversationId: UUID,
    val channelAddressIdentifier: String,
    val routingAttributes: Map<String, Any>? = null,
    val language: String? = null,
    val conversationModes: List<Modality>? = null,
)
