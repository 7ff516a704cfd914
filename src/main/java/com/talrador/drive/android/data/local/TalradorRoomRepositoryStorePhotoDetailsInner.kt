/*
 * Merges photo flags into a gig's photo-details row: ensures the gig exists, starts from the
 * stored row or a new one, and inserts the copy.
 */
package com.talrador.drive.android.data.local

import unnamed.GigPhotoDetails

// Runs inside the database transaction opened by storePhotoDetailsBody.
internal suspend fun TalradorRoomRepository.storePhotoDetailsInner(photoDetails: PhotoDetailsData): Long {
    ensureGigExists(photoDetails.gigId)
    val dao = database.gigPhotoDetailsDao()
    val existing = dao.gigById(photoDetails.gigId)
    // Fields beyond these flags keep their stored values.
    val updated = (existing ?: GigPhotoDetails(gigId = photoDetails.gigId)).copy(
        gigId = photoDetails.gigId,
        hasMultiplePhotos = photoDetails.hasMultiplePhotos,
        hasProperContainer = photoDetails.hasProperContainer,
        hasAlcoholInOrder = photoDetails.hasAlcoholInOrder,
        photoTaken = photoDetails.photoTaken,
        parentOrderPhotoUploaded = photoDetails.parentOrderPhotoUploaded,
    )
    return dao.insert(updated)
}
