package com.salesforce.android.smi.network.data.domain.prechat

/**
 * A field of the pre-chat form the user fills or checks: its [userInput], the [errorType] last
 * found by [validate], and whether it is hidden from the user.
 */
interface FormField {
    var userInput: String
    var errorType: PreChatErrorType
    val isHidden: Boolean get() = false

    /** Whether the current input can be sent. */
    val isValid: Boolean get() = validate() == PreChatErrorType.None

    /** Checks the current input; [PreChatErrorType.None] when it can be sent. */
    fun validate(): PreChatErrorType
}
