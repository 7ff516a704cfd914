package com.salesforce.android.smi.network.data.domain.participant

/**
 * Who a participant is in a conversation.
 */
enum class ParticipantRoleType {
    Agent,
    Chatbot,
    EndUser,
    System,
}
