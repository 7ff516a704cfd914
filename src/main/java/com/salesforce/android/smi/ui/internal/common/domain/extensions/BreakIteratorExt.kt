package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.text.BreakIterator

/**
 * Returns the first boundary following index - 1 (clamped to the text range),
 * or -1 if the index is out of range or the lookup fails
 */
fun BreakIterator.followingBoundary(index: Int): Int {
    return try {
        val lastBreak = this.text.endIndex
        val offset = index - 1
        // Searching from index - 1 lets a boundary that sits exactly at index be returned. Index 0
        // is clamped to offset 0.
        if (index < 0 || index > lastBreak) -1 else this.following(offset.coerceIn(0, lastBreak))
    } catch (e: Exception) {
        -1
    }
}
