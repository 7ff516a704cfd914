package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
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

    /**
     * A form of a custom experience: its [inputs] as the service describes them, the [message]
     * that offers it, the [confirm] step, and the [value] entered so far.
     */
    data class ExperienceTypeFormat(
        val message: String? = null,
        val inputs: List<Map<String, Any>>,
        val confirm: ConfirmSection? = null,
    ) : FormFormat() {
        var value: List<Map<String, Any>>? = null
    }
}
