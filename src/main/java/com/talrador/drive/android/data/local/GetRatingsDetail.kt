/*
 * Fetches the ratings detail entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import unnamed.RatingsDetailEntity

suspend fun TalradorRoomRepository.getRatingsDetail(gigId: Int): RatingsDetailEntity? {
    return database.ratingsDetailDao().getByGigId(gigId)
}
