/*
 * Extension on TalradorRoomRepository that saves a gig's sender support name through the support
 * name DAO.
 */
package com.talrador.drive.android.data.local

// Upserts the sender support name for this gig, starting from defaults when none is stored.
internal suspend fun TalradorRoomRepository.verifySenderSupportName(gigId: Int, senderSupportName: String): Long {
    val existing = database.supportNameDao().getById(gigId)
    // copy also sets gigId, so a default entity is tied to this gig before it is inserted.
    val entity = (existing ?: com.talrador.drive.android.data.local.entities.SenderSupportEntity()).copy(
        gigId = gigId,
        senderSupportName = senderSupportName
    )
    return database.supportNameDao().insert(entity)
}
