/*
 * Inserts a receipt photo record for a gig, including amount, image path, source and capture
 * coordinates. It then reads the record back through getReceiptPhoto, so the caller gets the
 * stored row, or null when that lookup finds nothing.
 */
package com.talrador.drive.android.app.data.local

 internal suspend fun TalradorRoomRepository.storeReceiptPhoto(
    gigId: Int,
    receiptAmount: String,
    urlPath: String,
    receiptImageSource: String,
    receiptImageLatitude: Double,
    receiptImageLongitude: Double
): ReceiptPhoto? {
    database.receiptPhotoDao().insert(
        ReceiptPhoto(
            gigId = gigId,
            receiptAmount = receiptAmount,
            urlPath = urlPath,
            receiptImageSource = receiptImageSource,
            receiptImageLatitude = receiptImageLatitude,
            receiptImageLongitude = receiptImageLongitude
        )
    )
    return getReceiptPhoto(gigId)
}
