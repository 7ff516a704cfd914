/*
 * Names the kinds of session context; SessionContextSet is the only one.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SessionContextType {
    SessionContextSet,
}
