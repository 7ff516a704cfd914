package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * A message that offers choices.
 */
sealed class ChoicesFormat : MessageFormat {
    /** Choices shown as options to pick from, with an optional [text]. */
    sealed class DisplayableOptionsFormat : ChoicesFormat() {
        abstract val optionItems: List<OptionItem.TypedOptionItem>
        abstract val text: String?
    }

    /** Options offered as quick replies. */
    data class QuickRepliesFormat(
        override val optionItems: List<OptionItem.TypedOptionItem>,
        override val text: String? = null,
    ) : DisplayableOptionsFormat()

    /** Cards ([items]) to swipe through, each with its options; [images] are the cards' pictures. */
    data class CarouselFormat(
        val items: List<TitleItem.TitleItemWithInteractions>,
        val images: List<FileAsset.ImageAsset>,
    ) : ChoicesFormat() {
        /** The picture of the card [item]: the image whose url or id its title item names. */
        fun findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset.ImageAsset? {
            val url = (item.titleItem as? TitleItem.TitleImageItem)?.url ?: return null
            return images.firstOrNull { it.url == url || it.id == url }
        }
    }

    /**
     * Choices of a custom experience: the options ([optionItems]) of type [optionType] that fill
     * [targetProperty] of [targetType] from [sourceProperty] of [sourceType], with a [message].
     */
    data class ExperienceTypeFormat(
        val message: String?,
        val targetType: String,
        val targetProperty: String?,
        val sourceType: String,
        val sourceProperty: String?,
        val optionType: String?,
        val optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>,
    ) : ChoicesFormat()
}
