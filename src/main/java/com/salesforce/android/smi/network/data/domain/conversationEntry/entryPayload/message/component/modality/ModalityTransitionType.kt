/*
 * Outcome kinds of a modality transition: Standard, unsupported modality, failure, or Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality

import androidx.annotation.Keep

@Keep
enum class ModalityTransitionType {
    Unknown,
    Standard,
    ModalityNotSupported,
    TransitionFailed,
}
