/*
 * Fetches the delivery notes entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performBlocking
import unnamed.DeliveryNotesEntity
import unnamed.GigByIdCallable

suspend fun TalradorRoomRepository.getDeliveryNotes(gigId: Int): DeliveryNotesEntity? {
    // Only the DAO's database handle is used; the callable runs the query.
    val dao = db.deliveryNotesDao
    // Read-only query, run outside a transaction
    return performBlocking(dao.database, true, false, GigByIdCallable(gigId, 3)) as DeliveryNotesEntity?
}
