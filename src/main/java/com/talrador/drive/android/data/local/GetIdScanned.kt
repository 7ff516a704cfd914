/*
 * Fetches the scanned-ID entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import unnamed.IdScannedEntity

suspend fun TalradorRoomRepository.getIdScanned(gigId: Int): IdScannedEntity? {
    return database.idScannedDao().getByGigId(gigId)
}
