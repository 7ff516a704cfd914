package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/**
 * The deployment's terms and conditions: their [label] (markdown), whether they are shown
 * ([isTermsAndConditionsEnabled]) and whether the user must accept them
 * ([isTermsAndConditionsRequired]); [userInput] is "true" once they are accepted.
 */
class TermsAndConditions(
    val label: String?,
    val isTermsAndConditionsEnabled: Boolean = true,
    val isTermsAndConditionsRequired: Boolean? = null,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
) : FormField {
    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsRequired == true && userInput != true.toString()) {
            PreChatErrorType.RequiresTermsAccepted
        } else {
            PreChatErrorType.None
        }
}
