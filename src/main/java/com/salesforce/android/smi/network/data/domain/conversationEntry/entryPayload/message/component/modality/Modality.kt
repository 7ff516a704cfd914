/*
 * Modality kinds: Unknown, Messaging or Voice; @Keep stops shrinking removing them.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality

import androidx.annotation.Keep

@Keep
enum class Modality {
    Unknown,
    Messaging,
    Voice,
}
