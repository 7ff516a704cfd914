/*
 * Fetches the delivery notes entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import unnamed.DeliveryNotesEntity

suspend fun TalradorRoomRepository.getDeliveryNotes(gigId: Int): DeliveryNotesEntity? {
    return database.deliveryNotesDao().getByGigId(gigId)
}
