/*
 * Looks up the gig's additional photo on the IO dispatcher and re-inserts a copy carrying the IQS
 * URL and local file path.
 */
package com.talrador.drive.android.data.local

import android.database.sqlite.SQLiteConstraintException
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.withContext

/** Store the IQS URL and file path on the gig's additional photo, if one exists. */
internal suspend fun TalradorRoomRepository.updateAdditionalPhotoIqsUrl(gigId: Int, iqsUrl: String, iqsFilePath: String) {
    withContext(ioDispatcher) {
        // With no row for this gig, the call ends quietly and nothing is written.
        val existing = database.additionalPhotoDao().findById(gigId) ?: return@withContext
        try {
            // A constraint failure on this insert is caught below, so it never reaches the caller.
            database.additionalPhotoDao().insert(existing.copy(iqsAdditionalPhotoUrl = iqsUrl, additionalPhotoLocalPath = iqsFilePath))
        } catch (e: SQLiteConstraintException) {
            SentryLogcatAdapter.w("TalradorRoomRepository", "updateAdditionalPhotoIqsUrl: FK violation for gigId=$gigId (parent gig removed mid-update), ${e.message}")
        }
    }
}
