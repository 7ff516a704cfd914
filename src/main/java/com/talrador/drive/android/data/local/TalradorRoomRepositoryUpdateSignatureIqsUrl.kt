/*
 * Extension on TalradorRoomRepository that rewrites a single gig row through the gig DAO.
 */
package com.talrador.drive.android.data.local

// Stores the IQS URL and file path on the record for this gig and clears its signature file path;
// does nothing when no record exists.
internal suspend fun TalradorRoomRepository.updateSignatureIqsUrl(gigId: Int, iqsUrl: String, iqsFilePath: String) {
    val gig = database.gigDao().getGigById(gigId) ?: return
    // copy leaves every other column as read, and the signature path becomes an empty string
    // rather than null.
    val updated = gig.copy(signatureFilePath = "", iqsUrl = iqsUrl, iqsFilePath = iqsFilePath)
    database.gigDao().updateGig(updated)
}
