package com.talrador.drive.android.app.gigevents

import android.net.Uri
import android.util.Log
import unnamed.GigPhotoDetails
import java.io.File

class ResolvePendingGigPhotoFile(
    private val photoDetails: GigPhotoDetails,
    private val useCase: RetryPhotoUploadsUseCase
) {

    suspend operator fun invoke(): PendingGigPhoto? {
        // Nulls and blanks are dropped and duplicates collapsed, so each path is tried once,
        // pre-pickup before post-drop-off.
        listOf(
            photoDetails.prePickupPhotoPath,
            photoDetails.postDropOffPhotoPath
        ).filterNotNull().filter { it.isNotBlank() }.distinct().forEach { photo ->
            if (!photo.startsWith("content://", ignoreCase = true)) {
                val file = File(photo.removePrefix("file://"))
                // Missing or empty files fall through to the next candidate.
                if (file.exists() && file.length() > 0L) {
                    return PendingGigPhoto(deleteAfterUse = false, file = file)
                }
            }
            if (photo.startsWith("content://", ignoreCase = true)) {
                val copied = copyContentUriToTempFile(Uri.parse(photo))
                if (copied != null) {
                    return copied
                }
            }
        }
        return null
    }

    private fun copyContentUriToTempFile(uri: Uri): PendingGigPhoto? {
        return try {
            val file = File.createTempFile("pendingGigPhoto", ".jpg", useCase.context.cacheDir)
            useCase.context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // An empty copy is deleted here and null returned, so no zero-length temp file is
            // handed on.
            if (file.length() > 0L) {
                PendingGigPhoto(deleteAfterUse = true, file = file)
            } else {
                file.delete()
                null
            }
        } catch (e: Exception) {
            Log.e("RetryPhotoUploads", "copyContentUriToTempFile error: ${e.localizedMessage}")
            null
        }
    }
}
