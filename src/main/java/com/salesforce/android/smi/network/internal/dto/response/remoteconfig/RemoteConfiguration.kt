package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * The deployment's configuration as the service serves it: its pre-chat [forms] and
 * [termsAndConditions], as of [timestamp].
 */
data class RemoteConfiguration(
    val forms: List<PreChatConfiguration> = emptyList(),
    val timestamp: Long = 0,
    val termsAndConditions: TermsAndConditions? = null,
)

/**
 * One pre-chat form: the fields the user fills and the hidden ones the app fills.
 */
data class PreChatConfiguration(
    val formFields: List<PreChatField> = emptyList(),
    val hiddenFormFields: List<PreChatField> = emptyList(),
)
