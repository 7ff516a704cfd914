/*
 * Confirms that a gig detail row exists for gigId, then upserts a gig row carrying the photo path
 * and coordinates. The photo source goes into gigStopPoiId, and the stop primary and order fields
 * are set to empty strings. The function returns nothing, so callers cannot tell whether the row
 * was written.
 */
package com.talrador.drive.android.data.local

import unnamed.GigEntity

/**
 * Attaches an additional photo to an existing gig. If the parent
 * GigDetail row is missing the insert is skipped and logged, and a
 * foreign-key violation is logged instead of raised.
 */
internal suspend fun TalradorRoomRepository.storeAdditionalPhotoTransaction(
    gigId: Int,
    urlPath: String,
    imageSource: String,
    imageLatitude: Double,
    imageLongitude: Double,
) {
    val parentStillPresent = database.gigDetailsDao().findById(gigId) != null
    if (!parentStillPresent) {
        io.sentry.android.core.SentryLogcatAdapter.w(
            "TalradorRoomRepository",
            "storeAdditionalPhoto: parent GigDetail $gigId missing, skipping insert",
        )
        // Returns before any write, so nothing is stored for a gig without a detail row.
        return
    }
    // Only SQLiteConstraintException is caught here; any other exception from the upsert reaches
    // the caller.
    try {
        database.gigDao().upsert(
            GigEntity(
                lat = imageLatitude,
                lng = imageLongitude,
                gigId = gigId,
                imageAssetPath = urlPath,
                gigStopPoiId = imageSource,
                gigStopPrimary = "",
                gigStopOrderNumber = "",
            ),
        )
    } catch (e: android.database.sqlite.SQLiteConstraintException) {
        // The parent can be deleted between the existence check and
        // the insert. Log + drop instead of crashing.
        io.sentry.android.core.SentryLogcatAdapter.w(
            "TalradorRoomRepository",
            "storeAdditionalPhoto: FK violation for gigId=$gigId (race with delete), ${e.message}",
        )
    }
}
