/*
 * Looks up the gig and stores a copy with isItemsConfirmed false, isPickupConfirmed true and the
 * given isPickup, returning updateGig's result, or -1 when no gig is stored.
 */
package com.talrador.drive.android.data.local

import unnamed.GigRoom

/**
 * Marks the items of a gig as confirmed for pickup or delivery.
 * Returns the result of the update, or -1 if the gig is not stored.
 */
suspend fun TalradorRoomRepository.isPickItemConfirmed(gigId: Int, isPickup: Boolean): Int {
    return database.gigDao().getGigById(gigId)?.let { gigRoom: GigRoom ->
        database.gigDao().updateGig(gigRoom.copy(isItemsConfirmed = false, isPickupConfirmed = true, isPickup = isPickup))
    } ?: -1
}
