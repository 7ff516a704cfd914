/*
 * Fetches the ratings detail entity for one gig via Room.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performBlocking
import unnamed.GigByIdCallable
import unnamed.RatingsDetailEntity

suspend fun TalradorRoomRepository.getRatingsDetail(gigId: Int): RatingsDetailEntity? {
    // Only the DAO's database is passed on; the query lives in the callable.
    val dao = db.ratingsDetailDao
    // Read-only query, run outside a transaction
    return performBlocking(dao.database, true, false, GigByIdCallable(gigId, 29)) as RatingsDetailEntity?
}
