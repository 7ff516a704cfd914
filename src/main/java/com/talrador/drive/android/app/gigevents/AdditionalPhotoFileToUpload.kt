/*
 * Copies the content at urlPath into a new temp .jpg in the default temp directory and returns it
 * only if the copy is non-empty.
 */
package com.talrador.drive.android.app.gigevents

import android.net.Uri
import java.io.File

class AdditionalPhotoFileToUpload(
    private val useCase: RetryPhotoUploadsUseCase,
    private val urlPath: String
) {
    /**
     * Set before copying, so the file stays reachable for deletion even when null is returned or
     * the copy throws.
     */
    var tempFile: File? = null

    suspend operator fun invoke(): File? {
        val tempFile = File.createTempFile("tempAdditionalPhoto", ".jpg").apply {
            this@AdditionalPhotoFileToUpload.tempFile = this
        }

        useCase.context.contentResolver?.openInputStream(Uri.parse(urlPath))?.use { input ->
            com.talrador.drive.android.app.utils.FileUtils.copyInputStreamToFile(input, tempFile)
        }

        return if (tempFile.length() > 0) tempFile else null
    }
}
