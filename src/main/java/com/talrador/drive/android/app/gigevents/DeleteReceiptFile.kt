/*
 * Deletes the local file behind a receipt URI string, doing nothing for null, blank or missing
 * paths.
 */
package com.talrador.drive.android.app.gigevents

import android.net.Uri
import android.util.Log
import java.io.File

class DeleteReceiptFile(private val receiptUrl: String?) {
    suspend operator fun invoke() {
        if (!receiptUrl.isNullOrBlank()) {
            if (!receiptUrl.isNullOrEmpty()) {
                try {
                    // Convert the URI string to a File
                    val fileToDelete = File(Uri.parse(receiptUrl).path!!)
                    if (fileToDelete.exists()) {
                        fileToDelete.delete()
                    }
                } catch (e: Exception) {
                    // Any failure, including a URI with no path, is only logged, so callers never
                    // see an exception.
                    Log.d("FileUtils", e.toString())
                }
            }
        }
    }
}
