/*
 * Runs storePhotoDetailsInner in one Room transaction so its steps commit together.
 */
package com.talrador.drive.android.data.local

import androidx.room.withTransaction

internal suspend fun TalradorRoomRepository.storePhotoDetailsBody(photoDetails: PhotoDetailsData): Long =
    database.withTransaction { storePhotoDetailsInner(photoDetails) }
