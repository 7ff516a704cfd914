package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * A form to fill in.
 */
sealed class FormFormat : MessageFormat {
    /** A form of steps ([formInputs]), with its [formTitle] and the [message] that offers it. */
    data class InputsFormat(
        val formTitle: TitleItem,
        val message: TitleItem,
        val formInputs: List<InputSection>,
    ) : FormFormat() {
        val sections: List<InputSection> get() = formInputs
    }
}
