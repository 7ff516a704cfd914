/*
 * Holds an entry id for JSON; the @Transient conversationId defaults to null and stays out of
 * serialized output.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient val conversationId: UUID? = null)
