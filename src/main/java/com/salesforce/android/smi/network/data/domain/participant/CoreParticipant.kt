package com.salesforce.android.smi.network.data.domain.participant

data class CoreParticipant(
    override val subject: String,
    val isCurrentUser: Boolean,
    val participantRoleType: ParticipantRoleType,
    override val displayName: String,
) : Participant {
    override val isLocal: Boolean get() = isCurrentUser
    override val roleType: ParticipantRoleType get() = participantRoleType
}
