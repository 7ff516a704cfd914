/*
 * Joins participants' display names into one comma-separated string.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.participant.Participant

/**
 * No space after commas; an empty list yields an empty string.
 */
internal fun List<Participant>.defaultJoinToString() = joinToString(",",) {
    it.displayName
}
