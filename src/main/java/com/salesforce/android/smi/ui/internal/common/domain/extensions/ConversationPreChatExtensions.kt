/*
 * Checks a conversation's pre-chat setup for entered input, visible fields and enabled terms and
 * conditions; a null field list or terms object yields false.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

internal fun Conversation.hasPreChatInput(): Boolean {
    return preChatFields?.any { it.userInput.isNotEmpty() } ?: false
}

internal fun Conversation.hasVisiblePreChatFields(): Boolean {
    return preChatFields?.any { !it.isHidden } ?: false
}

internal fun Conversation.hasTermsAndConditions(): Boolean {
    return termsAndConditions?.isTermsAndConditionsEnabled ?: false
}
