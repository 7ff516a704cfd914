package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/**
 * A message that offers choices.
 */
sealed class ChoicesFormat : MessageFormat {

    /** Choices shown as options to pick from. */
    sealed class DisplayableOptionsFormat : ChoicesFormat() {
        abstract val optionItems: List<OptionItem>
    }

    /** Options offered as quick replies. */
    data class QuickRepliesFormat(override val optionItems: List<OptionItem>) : DisplayableOptionsFormat()
}
