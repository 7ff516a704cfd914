/*
 * Inserts a RatingsDetail with the gig's rating and notes; storeRatingsDetailAndNotify runs it on
 * dispatcherContext.
 */
package com.talrador.drive.android.data.local

import unnamed.RatingsDetailEntity

internal suspend fun TalradorRoomRepository.storeRatingsDetailWrite(gigId: Int, rating: Int, reviewNotes: String) {
    database.ratingsDetailDao().insert(
        RatingsDetailEntity(
            gigId = gigId,
            rating = rating,
            reviewNotes = reviewNotes,
        )
    )
}
