/*
 * Returns a gig's recipient by delegating to its DAO.
 */
package com.talrador.drive.android.data.local

import unnamed.RecipientEntity

suspend fun TalradorRoomRepository.getRecipient(gigId: Int): RecipientEntity? {
    return database.recipientDao().getByGigId(gigId)
}
