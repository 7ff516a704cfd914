/*
 * A conversation participant whose Participant members isLocal and roleType simply read its own
 * isCurrentUser and participantRoleType fields.
 */
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

data class CoreParticipant(
    override val subject: String,
    val isCurrentUser: Boolean,
    val participantRoleType: ParticipantRoleType,
    override val displayName: String,
    override val clientMenu: ParticipantClientMenu? = null,
) : Participant {
    /**
     * Derived on each read, so isLocal can never differ from isCurrentUser.
     */
    override val isLocal: Boolean get() = isCurrentUser
    override val roleType: ParticipantRoleType get() = participantRoleType
}
