package com.salesforce.android.smi.ui.internal.conversation.model

import java.io.File

/** What a long click on an entry marked for copying: its text, its picture or its link. */
sealed class CopiedClipboardPayload {
    data class Text(val text: String) : CopiedClipboardPayload()

    data class Image(val file: File) : CopiedClipboardPayload()

    data class UrlPreview(val url: String) : CopiedClipboardPayload()
}
