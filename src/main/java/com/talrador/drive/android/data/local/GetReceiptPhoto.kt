/*
 * Fetches the receipt photo entity for one gig via Room, using its own query callable.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performBlocking
import unnamed.ReceiptPhotoEntity
import unnamed.ReceiptPhotoQueryCallable

suspend fun TalradorRoomRepository.getReceiptPhoto(gigId: Int): ReceiptPhotoEntity? {
    // Only the DAO's database handle is used.
    val dao = db.receiptPhotoDao
    // Read-only query, run outside a transaction
    return performBlocking(dao.database, true, false, ReceiptPhotoQueryCallable(gigId, 0)) as ReceiptPhotoEntity?
}
