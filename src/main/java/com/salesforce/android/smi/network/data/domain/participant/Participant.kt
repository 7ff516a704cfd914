package com.salesforce.android.smi.network.data.domain.participant

/**
 * A participant of a conversation; [isLocal] is the app's own user.
 */
interface Participant {
    val subject: String
    val isLocal: Boolean
    val roleType: ParticipantRoleType
    val displayName: String
}
