/*
 * Sets a gig photo's IQS status, title and message, and returns the updated row, or null when no
 * photo has that id.
 */
package com.talrador.drive.android.data.local

import androidx.room.withTransaction
import kotlinx.coroutines.withContext
import unnamed.GigPhotoDetails

/** Update the IQS validation status for a gig photo. */
internal suspend fun TalradorRoomRepository.updateIqsStatus(
    imageId: String,
    status: String,
    validationTitle: String,
    validationMessage: String,
): GigPhotoDetails? = withContext(ioDispatcher) {
    // The read and the write share one transaction, so no other write lands between them.
    database.withTransaction {
        val dao = database.gigPhotoDetailsDao()
        dao.findById(imageId)?.let {
            val updated = it.copy(status = status, validationTitle = validationTitle, validationMessage = validationMessage)
            dao.update(updated)
            updated
        }
    }
}
