package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * The text an entry shows: its [primaryText] ([text]) and, for some system entries, a
 * [secondaryText] line under it.
 */
data class EntryTextState(
    val primaryText: String,
    val secondaryText: String? = null,
) {
    val text: String get() = primaryText

    companion object {
        /** A single line of [text]. */
        fun of(text: String): EntryTextState = EntryTextState(primaryText = text)
    }
}
