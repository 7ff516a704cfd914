/*
 * Pairs primary display text with optional secondary text, and converts a plain String with no
 * secondary text.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

internal data class SMIStringResource(val primaryText: String, val secondaryText: String? = null) {
    internal companion object {
        fun String.toSMIStringResource(): SMIStringResource {
            return SMIStringResource(primaryText = this)
        }
    }
}
