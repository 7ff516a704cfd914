/*
 * Describes one participant change in a conversation: who changed, whether they were added or
 * removed, and the name to show for them. The client menu and the supported modalities are
 * optional and default to null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant

data class ParticipantChangedEntry(
    val participant: CoreParticipant,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    val menuMetadata: ParticipantClientMenu? = null,
    val supportedModalities: List<Modality>? = null
)
