/*
 * Uses the same merge on the recipient contact row, changing only gigId and the name. A stored
 * contact time and override flag stay as they were, and the upsert result is returned.
 */
package com.talrador.drive.android.data.local

import unnamed.RecipientContactEntity

/**
 * Merges the recipient name into the gig's recipient contact row and
 * upserts it.
 */
internal suspend fun TalradorRoomRepository.saveRecipientNameTransaction(
    gigId: Int,
    recipientName: String,
): Long {
    val existing = database.recipientContactDao().getByGigId(gigId)
    val entity = (existing ?: RecipientContactEntity())
        .copy(gigId = gigId, recipientName = recipientName)
    return database.recipientContactDao().upsert(entity)
}
