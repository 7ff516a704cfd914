/*
 * Sets a gig's items-confirmed flag through the gig DAO's update, and inserts a gig row when the
 * first attempt returns 0 and no gig is stored.
 */
package com.talrador.drive.android.data.local

import unnamed.GigRoom

/**
 * Update the items confirmation for a certain Gig, create a new Gig if id not in DB yet
 */
suspend fun TalradorRoomRepository.itemsConfirmed(gigId: Int, confirmed: Boolean) {
    if (database.gigDao().setItemsConfirmed(gigId, confirmed) != 0) return
    val gigRoom: GigRoom? = database.gigDao().getGigById(gigId)
    when {
        // A stored gig whose flag already matches gets no second write.
        gigRoom != null -> if (gigRoom.isItemsConfirmed != confirmed) {
            database.gigDao().setItemsConfirmed(gigId, confirmed)
        }
        else -> {
            // For an absent gig 7, this insert creates the row and then the block runs again.
            database.gigDao().insertGig(GigRoom(gigId, isItemsConfirmed = confirmed))
            database.gigDao().setItemsConfirmed(gigId, confirmed)
        }
    }
}
