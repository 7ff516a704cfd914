/*
 * Writes a rating on dispatcherContext, then runs onComplete on the caller's context; a throwing
 * write skips onComplete.
 */
package com.talrador.drive.android.data.local

import kotlinx.coroutines.withContext

internal suspend fun TalradorRoomRepository.storeRatingsDetailAndNotify(
    onComplete: () -> Unit,
    gigId: Int,
    rating: Int,
    reviewNotes: String,
) {
    withContext(dispatcherContext) {
        storeRatingsDetailWrite(gigId, rating, reviewNotes)
    }
    onComplete()
}
