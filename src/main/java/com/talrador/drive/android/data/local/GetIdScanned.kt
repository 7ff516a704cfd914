/*
 * Fetches the scanned-ID entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performBlocking
import unnamed.GigByIdCallable
import unnamed.IdScannedEntity

suspend fun TalradorRoomRepository.getIdScanned(gigId: Int): IdScannedEntity? {
    // The callable's result is cast to the entity type, so a null result passes through unchanged.
    val dao = db.idScannedDao
    // Read-only query, run outside a transaction
    return performBlocking(dao.database, true, false, GigByIdCallable(gigId, 9)) as IdScannedEntity?
}
