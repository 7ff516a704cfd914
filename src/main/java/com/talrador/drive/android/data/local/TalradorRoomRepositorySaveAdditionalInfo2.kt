/*
 * Saves a gig's return unit into its additional info record and returns the DAO's Long result.
 */
package com.talrador.drive.android.data.local

import unnamed.AdditionalInfo

/**
 * Saves the additionalInfoReturn for a stop.
 */
suspend fun TalradorRoomRepository.saveAdditionalInfo(gigId: Int, additionalInfoReturn: String): Long {
    // With no stored record, a default AdditionalInfo is copied. Otherwise the stored record's
    // other fields carry over unchanged.
    val currentAdditionalInfo: AdditionalInfo = database.additionalInfoDao().getAdditionalInfo(gigId) ?: AdditionalInfo()
    val newAdditionalInfo: AdditionalInfo =
        currentAdditionalInfo.copy(stopId = gigId, returnUnit = additionalInfoReturn)
    return database.additionalInfoDao().saveAdditionalInfo(newAdditionalInfo)
}
