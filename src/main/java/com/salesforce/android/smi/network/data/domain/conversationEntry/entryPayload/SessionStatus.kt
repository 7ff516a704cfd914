/*
 * Lists session states; because generateAdapter is false, Moshi's own enum handling maps them to
 * and from JSON by constant name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SessionStatus {
    Active,
    Ended,
    Waiting,
    New,
    Consent,
    Inactive,
    Error,
    Paused,
}
