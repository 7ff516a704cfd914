/*
 * Logs under the BarcodeRepository tag, then runs GigIdStatementBlock for the given gigId as a
 * write transaction on the gig DAO's database.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.GigIdStatementBlock

suspend fun TalradorRoomRepository.removeStopData(gigId: Int) {
    SentryLogcatAdapter.d("BarcodeRepository", "removeStopData")
    performSuspending(database.gigDao().db, false, true, GigIdStatementBlock(gigId, 5))
}
