/*
 * Holds an error code with its messages; the internal constructor limits creation to this module,
 * including its JSON adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ErrorDetails internal constructor(
    val errorCode: String,
    val errorMessages: List<String>,
)
