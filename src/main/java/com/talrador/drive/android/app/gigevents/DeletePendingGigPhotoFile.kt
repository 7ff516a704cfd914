/*
 * Deletes the pending photo's file and returns whether deletion succeeded.
 */
package com.talrador.drive.android.app.gigevents

class DeletePendingGigPhotoFile(private val pendingPhoto: PendingGigPhoto) {
    suspend operator fun invoke(): Boolean = pendingPhoto.file.delete()
}
