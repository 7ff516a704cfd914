/*
 * The photo flags of a gig's stop that TalradorRoomRepository.storePhotoDetailsBody stores on the gig's
 * photo record.
 */
package com.talrador.drive.android.data.local

data class PhotoDetailsData(
    val gigId: Int,
    val hasMultiplePhotos: Boolean,
    val hasProperContainer: Boolean,
    val hasAlcoholInOrder: Boolean,
    val photoTaken: Boolean,
    val parentOrderPhotoUploaded: Boolean,
)
