package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * A conversation as the app sees it: its id and who takes part in it now.
 */
interface Conversation {
    val identifier: UUID
    val activeParticipants: List<Participant>
}
