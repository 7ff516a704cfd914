package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/**
 * The title of an option, a form or a card: its [title] and, where it has one, a [subTitle].
 */
sealed interface TitleItem {
    val title: String
    val subTitle: String? get() = null

    /** A plain title. */
    data class DefaultTitleItem(override val title: String, override val subTitle: String? = null) : TitleItem

    /** A title with an image at [url] and its [metadata]. */
    data class TitleImageItem(
        override val title: String,
        val url: String?,
        val metadata: String? = null,
        override val subTitle: String? = null,
    ) : TitleItem

    /** A card: its [titleItem] and the options ([interactionItems]) it offers. */
    data class TitleItemWithInteractions(
        val titleItem: TitleItem,
        val optionItems: List<OptionItem.TypedOptionItem>,
    ) : TitleItem {
        override val title: String get() = titleItem.title
        override val subTitle: String? get() = titleItem.subTitle
        val interactionItems: List<OptionItem.TypedOptionItem> get() = optionItems
    }
}
