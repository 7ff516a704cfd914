/*
 * Holds a conversation mode change request: a list of requested modalities and a developer name
 * carried under the esDeveloperName key through @Json.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import com.squareup.moshi.Json

/**
 * Used to transfer a conversation to the desired conversation mode
 */
internal class ChangeModeRequest private constructor(
    val requestedConversationModes: List<Modality>,
    @Json(name = "esDeveloperName") val developerName: String
) {
    /**
     * The only public constructor, which wraps a single modality in a one-element list.
     */
    constructor(requestedConversationMode: Modality, developerName: String) : this(listOf(requestedConversationMode), developerName)
}
