/*
 * Holds an optional URI and MIME type; a null MIME type makes both checks return false.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri

internal data class Attachment(val uri: Uri?, val mimeType: String?) {
    fun isImage() = mimeType?.startsWith("image/") ?: false
    fun isPdf() = mimeType?.contains("pdf") ?: false
}
