package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deployment's conversation-options settings: whether the end user may end the chat from the
 * options screen.
 */
@Parcelize
data class ConversationOptionsConfiguration(val allowEndChat: Boolean = false) : Parcelable
