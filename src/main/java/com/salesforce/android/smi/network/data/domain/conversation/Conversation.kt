package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * A conversation as the app sees it: its id and who takes part in it now.
 */
interface Conversation {
    val identifier: UUID
    val activeParticipants: List<Participant>

    /** The pre-chat fields sent when the conversation started, if any. */
    val preChatFields: List<PreChatField>? get() = null

    /** The terms and conditions the user was shown, if any. */
    val termsAndConditions: TermsAndConditions? get() = null

    /** When the pre-chat was submitted, if it was. */
    val preChatSubmissionTimestamp: Long? get() = null
}
