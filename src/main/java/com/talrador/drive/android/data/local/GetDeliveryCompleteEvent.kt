/*
 * Fetches one delivery complete event by id via Room.
 */
package com.talrador.drive.android.data.local

import unnamed.DeliveryCompleteEvent

suspend fun TalradorRoomRepository.getDeliveryCompleteEvent(id: Int): DeliveryCompleteEvent? {
    return database.eventSourceDao().getById(id)
}
