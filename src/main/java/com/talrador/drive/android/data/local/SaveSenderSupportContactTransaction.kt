/*
 * Copies only gigId and the contact time into the receipt row, starting from a default entity when
 * none exists, so a stored receipt id name is kept.
 */
package com.talrador.drive.android.data.local

import unnamed.ReceiptEntity

/**
 * Merges the sender-support contact time into the gig's receipt row and
 * upserts it.
 */
internal suspend fun TalradorRoomRepository.saveSenderSupportContactTransaction(
    gigId: Int,
    dateTime: String,
): Long {
    val existing = database.receiptDao().getByGigId(gigId)
    val entity = (existing ?: ReceiptEntity())
        .copy(gigId = gigId, senderSupportContact = dateTime)
    return database.receiptDao().upsert(entity)
}
