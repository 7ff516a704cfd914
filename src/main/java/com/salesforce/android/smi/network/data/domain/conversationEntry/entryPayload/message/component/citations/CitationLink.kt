package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/**
 * Where a cited reference ([CitedReference.LinkCitedReference]) points.
 */
public data class CitationLink(val url: String)
