package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/**
 * The reply to a choices message.
 */
sealed class ChoicesResponseFormat : MessageFormat {
    /** The options the user picked. */
    data class ChoicesResponseSelectionsFormat(val selectedOptions: List<OptionItem>) : ChoicesResponseFormat()

    /** The reply to the choices of a custom experience. */
    data class ExperienceTypeFormat(val experienceTypeResponse: ExperienceTypeChoicesResponse) : ChoicesResponseFormat()
}
