/*
 * Sets the IQS URL on the gig's receipt photo by re-inserting a modified copy, and does nothing
 * when the gig has none.
 */
package com.talrador.drive.android.data.local

import kotlinx.coroutines.withContext

internal suspend fun TalradorRoomRepository.updateReceiptPhotoIqsUrl(gigId: Int, iqsUrl: String) {
    withContext(ioDispatcher) {
        val existing = database.receiptPhotoDao().getForGigEntity(gigId) ?: return@withContext
        database.receiptPhotoDao().insert(existing.copy(iqsUrl = iqsUrl))
    }
}
