package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * A conversation of the deployment [developerName] as the client keeps it: who takes part in it
 * ([localParticipants]), the pre-chat it started with, and when that was sent ([timestamp]).
 */
data class CoreConversation(
    override val identifier: UUID,
    val developerName: String,
    val localParticipants: List<Participant> = emptyList(),
    override val preChatFields: List<PreChatField>? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    val timestamp: Long? = null,
) : Conversation {
    override val activeParticipants: List<Participant> get() = localParticipants
    override val preChatSubmissionTimestamp: Long? get() = timestamp
}
