/*
 * Providers a voice connection can name; LiveKit is the only one.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality

import androidx.annotation.Keep

@Keep
enum class VoiceProvider {
    LiveKit
}
