package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deployment's conversation-options settings. No setting is read yet; instances are equal, so configurations that
 * carry them compare by their other fields.
 */
@Parcelize
class ConversationOptionsConfiguration : Parcelable {
    override fun equals(other: Any?): Boolean = other is ConversationOptionsConfiguration

    override fun hashCode(): Int = ConversationOptionsConfiguration::class.hashCode()
}
