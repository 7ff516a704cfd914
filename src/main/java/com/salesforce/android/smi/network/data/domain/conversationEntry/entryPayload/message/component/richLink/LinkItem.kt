package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * The link of a rich-link message, shown by its [titleItem] (the link itself when it has no title).
 */
data class LinkItem(val url: String, val titleItem: TitleItem = TitleItem.DefaultTitleItem(url))
