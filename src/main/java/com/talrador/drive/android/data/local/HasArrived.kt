/*
 * Sets the arrived flag gig by gig, each as a separate read and update.
 */
package com.talrador.drive.android.data.local

/**
 * Sets the arrived flag on the stop data of each given gig and returns the result of the last update
 */
suspend fun TalradorRoomRepository.hasArrived(gigIds: List<Int>, hasArrived: Boolean): Int {
    // Stays 0 for an empty list or when no gig has stop data.
    var result = 0
    gigIds.forEach {
        val stopData = database.stopDataDao().getByGigId(it)
        // Gigs with no stored stop data are skipped.
        stopData?.let {
            stopData.hasArrived = hasArrived
            result = database.stopDataDao().update(stopData)
        }
    }
    return result
}
