/*
 * Enumerates conversation status values; declaration order fixes each constant's ordinal.
 */
package com.salesforce.android.smi.network.data.domain.conversation

enum class ConversationStatus {
    Unknown,
    Open,
    Closed,
}
