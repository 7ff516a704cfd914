/*
 * Updates the attempted flag, code and comment on a gig's pickup row, keeping its other stored
 * fields or starting from GigPickup(gigId).
 */
package com.talrador.drive.android.data.local

internal suspend fun TalradorRoomRepository.storePickupNotesBody(
    gigId: Int,
    pickupAttempted: Boolean,
    pickupCode: String,
    pickupComment: String
): Long {
    val existing = database.gigPickupDao().gigById(gigId)
    val updated = (existing ?: GigPickup(gigId)).copy(
        pickupAttempted = pickupAttempted,
        code = pickupCode,
        comment = pickupComment
    )
    return database.gigPickupDao().insert(updated)
}
