/*
 * Describes how to join a voice session, where the voiceProvider value is the key the generated
 * Moshi adapter reads to pick a subtype; LiveKitVoiceConnection always reports LiveKit and carries
 * room name, token and endpoint.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true, generator = "sealed: voiceProvider")
sealed interface VoiceConnection {
    val voiceProvider: VoiceProvider

    @Keep
    @JsonClass(generateAdapter = true)
    class LiveKitVoiceConnection(
        val roomName: String,
        val token: String,
        val endpoint: String
    ): VoiceConnection {
        override val voiceProvider: VoiceProvider
            get() = VoiceProvider.LiveKit
    }
}
