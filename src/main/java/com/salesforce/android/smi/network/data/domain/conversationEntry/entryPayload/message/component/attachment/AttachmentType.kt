/*
 * Lists the attachment kinds and maps a raw string onto one of them, falling back to a chosen
 * default when nothing matches.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import androidx.annotation.Keep

enum class AttachmentType {
    Image,
    Video,
    Audio,
    Text,
    Other,
    Pdf,

    @Keep
    Unknown;

    companion object {
        /**
         * Retrieve AttachmentType corresponded with value if exists,
         * Otherwise, return [type], which defaults to [Other]
         */
        fun enumValueOfOrDefault(
            value: String?,
            type: AttachmentType = Other
        ): AttachmentType {
            // Only an exact lowercase name matches, so "pdf" gives Pdf, while "PDF" or null gives
            // type.
            return AttachmentType.values().firstOrNull { it.name.lowercase() == value } ?: type
        }
    }
}
