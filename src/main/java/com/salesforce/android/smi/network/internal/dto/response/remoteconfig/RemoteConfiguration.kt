package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * The deployment's configuration as the service serves it: its pre-chat [forms],
 * [termsAndConditions] and [fallbackMessage], as of [timestamp]; [choiceListConfiguration] holds the
 * choice lists of its choice-list fields.
 */
data class RemoteConfiguration(
    val forms: List<PreChatConfiguration> = emptyList(),
    val timestamp: Long = 0,
    val termsAndConditions: TermsAndConditions? = null,
    val fallbackMessage: FallbackMessage = FallbackMessage(),
    val choiceListConfiguration: ChoiceListConfiguration? = null,
)

/**
 * The message shown to the user when the conversation can't go on as usual, when it
 * [isEnabled]; [content] is its text.
 */
data class FallbackMessage(
    val isEnabled: Boolean = false,
    val content: String? = null,
)

/**
 * One pre-chat form: the fields the user fills and the hidden ones the app fills.
 */
data class PreChatConfiguration(
    val formFields: List<PreChatField> = emptyList(),
    val hiddenFormFields: List<PreChatField> = emptyList(),
)
