/*
 * Holds a pre-chat field's display text, empty when none is given.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreChatLabels(
    val display: String = "",
) : Parcelable
