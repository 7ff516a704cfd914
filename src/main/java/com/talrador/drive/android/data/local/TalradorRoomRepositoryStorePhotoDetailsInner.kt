/*
 * Merges photo flags into a gig's photo-details row: ensures the gig exists, starts from the
 * stored row or a new one, and inserts the copy.
 */
package com.talrador.drive.android.data.local

import unnamed.GigPhotoDetails

// Runs inside the database transaction opened by storePhotoDetailsBody.
internal suspend fun TalradorRoomRepository.storePhotoDetailsInner(p: PhotoDetailsData): Long {
    ensureGigExists(p.gigId)
    val dao = database.gigPhotoDetailsDao()
    val existing = dao.gigById(p.gigId)
    // Fields beyond these flags keep their stored values.
    val updated = (existing ?: GigPhotoDetails(gigId = p.gigId)).copy(
        gigId = p.gigId,
        hasMultiplePhotos = p.hasMultiplePhotos,
        hasProperContainer = p.hasProperContainer,
        hasAlcoholInOrder = p.hasAlcoholInOrder,
        photoTaken = p.photoTaken,
        parentOrderPhotoUploaded = p.parentOrderPhotoUploaded,
    )
    return dao.insert(updated)
}
