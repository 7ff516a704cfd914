/*
 * Fetches the receipt photo entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import unnamed.ReceiptPhotoEntity

suspend fun TalradorRoomRepository.getReceiptPhoto(gigId: Int): ReceiptPhotoEntity? {
    return database.receiptPhotoDao().getForGigEntity(gigId)
}
