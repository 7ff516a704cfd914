/*
 * Rewrites one stored gig's details row with the given cancelled flag, keeping every other field
 * from the existing row.
 */
package com.talrador.drive.android.data.local

import unnamed.GigDetailsEntity

class CancelGigAction(private val repository: TalradorRoomRepository, private val gigId: Int, private val cancelled: Boolean) {

    suspend operator fun invoke() : Int {
        val currentGig: GigDetailsEntity? = repository.database.gigDetailsDao().findById(gigId)
        // If no row exists for gigId, nothing is written and 1 is returned.
        if (currentGig == null) {
            return 1
        } else {
            var gig: GigDetailsEntity = currentGig.copy(
                cancelled = cancelled
            )
            return repository.database.gigDetailsDao().update(gig)
        }
    }

}
