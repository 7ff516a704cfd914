/*
 * Receipt photo data for a gig: the amount as text, the image path and source, and its capture
 * location.
 */
package com.talrador.drive.android.app.data.local

import androidx.room.PrimaryKey

data class ReceiptPhoto(
    @PrimaryKey val gigId: Int = -1,
    val receiptAmount: String = "",
    val urlPath: String = "",
    val receiptImageSource: String = "",
    val receiptImageLatitude: Double = -1.0,
    val receiptImageLongitude: Double = -1.0,
    val receiptName: String = ""
)
