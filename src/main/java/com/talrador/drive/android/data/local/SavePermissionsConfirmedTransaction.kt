/*
 * Wraps the inner merge in Room's withTransaction, so the receipt and signature reads and upserts
 * commit together or roll back together if any step throws. The receipt upsert id is passed
 * through as the result.
 */
package com.talrador.drive.android.data.local

import androidx.room.withTransaction

/**
 * Runs [savePermissionsConfirmedInner] in a database transaction so the
 * receipt-id and signature writes are atomic.
 */
internal suspend fun TalradorRoomRepository.savePermissionsConfirmedTransaction(
    gigId: Int,
    receiptIdName: String,
    signatureBase64: String?,
    signatureImageLatitude: Double?,
    signatureImageLongitude: Double?,
): Long = database.withTransaction {
    savePermissionsConfirmedInner(this@savePermissionsConfirmedTransaction, gigId, receiptIdName, signatureBase64, signatureImageLatitude, signatureImageLongitude)
}
