package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

/**
 * A participant of a conversation; [isLocal] is the app's own user.
 */
interface Participant {
    val subject: String
    val isLocal: Boolean
    val roleType: ParticipantRoleType
    val displayName: String

    /** The menu of actions the participant offers, if any. */
    val clientMenu: ParticipantClientMenu? get() = null
}
