package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * The answer to a form.
 */
sealed class FormResponseFormat : MessageFormat {
    /** The form as the user sent it. */
    data class InputsFormResponseFormat(val formTitle: TitleItem) : FormResponseFormat()

    /** What the service did with the form. */
    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat()

    /** The answer to the form of a custom experience. */
    data class ExperienceTypeResponseFormat(val experienceTypeResponse: ExperienceTypeFormResponse) : FormResponseFormat()
}
