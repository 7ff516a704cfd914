package com.salesforce.android.smi.network.data.domain.prechat

/**
 * A pre-chat field of the deployment: the app or the user fills [userInput]; a hidden field is
 * filled by the app only and never shown.
 */
open class PreChatField(
    val name: String,
    val order: Int = 0,
    val labels: PreChatLabels = PreChatLabels(),
    val type: PreChatFieldType = PreChatFieldType.Text,
    val required: Boolean = false,
    val maxLength: Int = 0,
    var userInput: String = "",
    var errorType: PreChatErrorType = PreChatErrorType.None,
    val isHidden: Boolean = false,
)
