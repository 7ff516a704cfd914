/*
 * Inserts a receipt photo row for a gig on the IO dispatcher, inside the scope the caller passes
 * in. It then refreshes that gig's receipt photos and finally runs the callback.
 */
package com.talrador.drive.android.data.local

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ReceiptPhotoEntity

/** Store a receipt photo for a gig. */
internal fun TalradorRoomRepository.storeReceiptPhoto(
    scope: CoroutineScope,
    gigId: Int,
    receiptAmount: String,
    urlPath: String,
    receiptImageSource: String,
    receiptImageLatitude: Double,
    receiptImageLongitude: Double,
    onComplete: () -> Unit,
) {
    scope.launch {
        withContext(ioDispatcher) {
            database.receiptPhotoDao().insert(
                ReceiptPhotoEntity(
                    gigId = gigId,
                    amount = receiptAmount,
                    imageUrl = urlPath,
                    capturedAt = receiptImageSource,
                    latitude = receiptImageLatitude,
                    longitude = receiptImageLongitude,
                    iqsFilePath = "",
                    iqsUrl = "",
                ),
            )
            // Runs after the insert in the same IO block, so the refresh sees the new row.
            refreshReceiptPhotos(gigId)
        }
        // Runs back on the scope's own context, only after the insert and refresh finish. If
        // either throws, it is skipped.
        onComplete()
    }
}
