/*
 * Logs under the BarcodeRepository tag, then deletes the stop data row of the given gigId.
 */
package com.talrador.drive.android.data.local

import io.sentry.android.core.SentryLogcatAdapter

suspend fun TalradorRoomRepository.removeStopData(gigId: Int) {
    SentryLogcatAdapter.d("BarcodeRepository", "removeStopData")
    database.stopDataDao().deleteByGigId(gigId)
}
