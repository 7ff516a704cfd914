package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

/**
 * One option of a choices message: the id sent back when it is picked, and its [title].
 */
data class OptionItem(val optionId: String, val title: String)
