/*
 * Returns a gig's stop data by delegating to its DAO.
 */
package com.talrador.drive.android.data.local

import unnamed.StopDataEntity

suspend fun TalradorRoomRepository.getStopData(gigId: Int): StopDataEntity? {
    return database.stopDataDao().getByGigId(gigId)
}
