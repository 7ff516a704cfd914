/*
 * Updates only pickupAttempted on a gig's pickup row, starting from GigPickup(gigId) when none is
 * stored.
 */
package com.talrador.drive.android.data.local

internal suspend fun TalradorRoomRepository.storePickupAttemptedBody(gigId: Int, pickupAttempted: Boolean): Long {
    val existing = database.gigPickupDao().gigById(gigId)
    val updated = (existing ?: GigPickup(gigId)).copy(pickupAttempted = pickupAttempted)
    return database.gigPickupDao().insert(updated)
}
