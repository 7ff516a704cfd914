/*
 * Holds a pre-chat field's display text, empty when none is given.
 */
package com.salesforce.android.smi.network.data.domain.prechat

data class PreChatLabels(
    val display: String = "",
)
