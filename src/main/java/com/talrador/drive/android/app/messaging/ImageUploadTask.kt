/*
 * Passes a file's path to the fragment's image upload step as a suspendable task.
 */
package com.talrador.drive.android.app.messaging

import java.io.File

internal class ImageUploadTask(
    private val fragment: MessagingFragment,
    private val file: File
) {
    suspend fun run() {
        fragment.uploadImageMessage(file.path)
    }
}
