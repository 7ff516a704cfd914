/*
 * Read acknowledgement that passes its entry id and optional conversationId unchanged to the
 * AcknowledgementEntry constructor.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal class ReadAcknowledgeEntriesRequest(conversationEntryId: String,
    conversationId: UUID? = null
) : AcknowledgementEntry(conversationEntryId, conversationId)
