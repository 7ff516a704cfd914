/*
 * Reads the gig's recipient contact row, or starts from a default entity, and copies in gigId, the
 * time and the override flag. Other columns keep their stored values, and the DAO upsert result is
 * returned.
 */
package com.talrador.drive.android.data.local

import unnamed.RecipientContactEntity

/**
 * Merges the recipient-contacted time and override flag into the gig's
 * recipient contact row and upserts it.
 */
internal suspend fun TalradorRoomRepository.saveRecipientContactedTransaction(
    gigId: Int,
    dateTime: String,
    override: Boolean,
): Long {
    val existing = database.recipientContactDao().getByGigId(gigId)
    val entity = (existing ?: RecipientContactEntity())
        .copy(gigId = gigId, recipientContacted = dateTime, override = override)
    return database.recipientContactDao().upsert(entity)
}
