/*
 * Retries the uploads of a route's gig and receipt photos (UploadPendingPhotos); the steps copy
 * the photos behind content URIs into temp files through [context]'s content resolver. A photo
 * uploaded here has its remote URL stored in [repository], so it is not retried again.
 */
package com.talrador.drive.android.app.gigevents

import android.content.Context
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.repositories.ImageQualityServiceRepository
import com.talrador.drive.android.data.repositories.uploadGigPhotoBlock

class RetryPhotoUploadsUseCase(
    val context: Context,
    val repository: TalradorRoomRepository,
    private val imageQualityServiceRepository: ImageQualityServiceRepository,
) {

    /** Uploads the gig's pending photo as [photoOption] ("pickup" or "delivery"). */
    suspend fun retryGigPhoto(gigId: Int, photoOption: String) {
        val details = repository.getGigPhotoDetails(gigId) ?: return
        val pending = ResolvePendingGigPhotoFile(details, this)() ?: return
        try {
            upload(gigId, pending.file.path, photoOption)?.let { url ->
                repository.database.gigPhotoDetailsDao().update(details.copy(remoteUrl = url))
            }
        } finally {
            if (pending.deleteAfterUse) {
                DeletePendingGigPhotoFile(pending)()
            }
        }
    }

    /** Uploads the gig's receipt photo. */
    suspend fun retryAdditionalPhoto(gigId: Int) {
        val gig = repository.getGig(gigId) ?: return
        val receipt = gig.receipt?.takeIf { it.isNotBlank() } ?: return
        val fileToUpload = ReceiptPhotoFileToUpload(this, receipt)
        try {
            val file = fileToUpload() ?: return
            upload(gigId, file.path, "receipt")?.let { url ->
                repository.database.gigDao().updateGig(gig.copy(receiptUrl = url))
            }
        } finally {
            TempFileDeleter { fileToUpload.tempFile }()
        }
    }

    // The uploaded image's first URL, or null when the upload failed.
    private suspend fun upload(gigId: Int, filePath: String, imageType: String): String? =
        uploadGigPhotoBlock(
            repository = imageQualityServiceRepository,
            shipmentIds = listOf(gigId),
            consolidationIds = emptyList(),
            filePath = filePath,
            parentFile = context.cacheDir,
            imageType = imageType,
            displayCode = "",
        ).getOrNull()?.iqsUrls?.firstOrNull()
}
