/*
 * Logs a debug line under the BarcodeRepository tag, then deletes every stop data row.
 */
package com.talrador.drive.android.data.local

import io.sentry.android.core.SentryLogcatAdapter

/**
 * Removes all stop data
 */
suspend fun TalradorRoomRepository.removeAllStopData() {
    SentryLogcatAdapter.d("BarcodeRepository", "removeAllStopData")
    database.stopDataDao().deleteAll()
}
