package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

/**
 * The link of a rich-link message.
 */
data class LinkItem(val url: String)
