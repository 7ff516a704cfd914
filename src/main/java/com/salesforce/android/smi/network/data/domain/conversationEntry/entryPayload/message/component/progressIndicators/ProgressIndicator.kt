package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Work in progress on the other side, with the message to show while it lasts.
 */
data class ProgressIndicator(val progressMessage: StaticContentFormat.TextFormat? = null)
