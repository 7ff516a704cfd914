package com.talrador.drive.android.app.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Device helpers the stop card uses: copying a line of text to the clipboard. */
object DeviceUtil {

    /** Puts the text on the clipboard as plain text; null text leaves the clipboard as it is. */
    fun copyToClipboard(context: Context, text: String?) {
        text ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("address", text))
    }
}
