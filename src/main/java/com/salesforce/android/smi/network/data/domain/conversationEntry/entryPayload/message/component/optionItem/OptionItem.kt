package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * One option of a choices message or a form: the id sent back when it is picked, and its [title].
 */
sealed interface OptionItem {
    val optionId: String

    /** The text shown for the option, if it has one. */
    val title: String? get() = null

    /** An option that is shown, with its [titleItem]. */
    sealed interface TypedOptionItem : OptionItem {
        val titleItem: TitleItem
        override val title: String get() = titleItem.title

        /** An option shown by its title; [optionValue] is the value it stands for, if any. */
        data class TitleOptionItem(
            override val optionId: String,
            val optionValue: String?,
            override val titleItem: TitleItem,
        ) : TypedOptionItem

        /** An entry of a participant's client menu. */
        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            override val titleItem: TitleItem,
        ) : TypedOptionItem

        /** An option of a custom experience: its [value] and [values], shown by its [title]. */
        data class ExperienceTypeOptionItem(
            override val optionId: String,
            override val title: String = optionId,
            val value: Any,
            val values: Map<String, Any?> = emptyMap(),
        ) : TypedOptionItem {
            override val titleItem: TitleItem get() = TitleItem.DefaultTitleItem(title)
        }
    }

    /** An option as it is picked in a reply: only its id, and its title where it is known. */
    data class SelectionsOptionItem(
        override val optionId: String,
        override val title: String? = null,
    ) : OptionItem
}
