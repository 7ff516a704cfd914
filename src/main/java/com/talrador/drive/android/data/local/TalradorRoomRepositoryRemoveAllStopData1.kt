/*
 * Logs a debug line under the BarcodeRepository tag, then runs StatementBlock(2) as a write
 * transaction on the gig DAO's database.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.StatementBlock

/**
 * Removes all stop data
 */
suspend fun TalradorRoomRepository.removeAllStopData() {
    SentryLogcatAdapter.d("BarcodeRepository", "removeAllStopData")
    performSuspending(database.gigDao().db, false, true, StatementBlock(2))
}
