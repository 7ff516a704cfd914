/*
 * Defines the operations a participant-change event can carry: Add and Remove are read from the
 * JSON strings add and remove, and each constant also keeps its string in value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

import com.squareup.moshi.Json

enum class ParticipantChangedOperation(val value: String) {
    @Json(name = "add")
    Add("add"),

    @Json(name = "remove")
    Remove("remove"),

    Unknown("unknown")
}
