/*
 * Inserts a RatingsDetail with the gig's rating and notes; storeRatingsDetailAndNotify runs it on
 * dispatcherContext.
 */
package com.talrador.drive.android.data.local

internal suspend fun TalradorRoomRepository.storeRatingsDetailWrite(gigId: Int, rating: Int, reviewNotes: String) {
    database.ratingsDetailDao().insert(
        RatingsDetail(
            gigId = gigId,
            rating = rating,
            reviewNotes = reviewNotes,
        )
    )
}
