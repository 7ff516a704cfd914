/*
 * Returns a gig's support entity by delegating to its DAO.
 */
package com.talrador.drive.android.data.local

import unnamed.SupportEntity

suspend fun TalradorRoomRepository.getSupport(gigId: Int): SupportEntity? {
    return database.supportDao().getByGigId(gigId)
}
