/*
 * The conversation's move to another [modality]: how the move went ([transitionType]) and, for a
 * voice session, how to join it ([voiceConnection]).
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality

import androidx.annotation.Keep

@Keep
data class ModalityConnection(
    val modality: Modality,
    val transitionType: ModalityTransitionType,
    val voiceConnection: VoiceConnection? = null,
)
