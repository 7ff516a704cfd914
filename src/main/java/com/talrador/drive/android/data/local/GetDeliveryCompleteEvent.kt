/*
 * Fetches one delivery complete event by id via Room.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performBlocking
import unnamed.DeliveryCompleteEvent
import unnamed.GigByIdCallable

suspend fun TalradorRoomRepository.getDeliveryCompleteEvent(id: Int): DeliveryCompleteEvent? {
    // Only the DAO's database handle is used; the callable supplies the query.
    val dao = db.eventSourceDao
    // Read-only query, run outside a transaction
    return performBlocking(dao.database, true, false, GigByIdCallable(id, 6)) as DeliveryCompleteEvent?
}
