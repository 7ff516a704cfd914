/*
 * Hands the whole batch to the barcode DAO in a single upsert, with no transaction wrapper or
 * checks, and returns that call's row id.
 */
package com.talrador.drive.android.data.local

import unnamed.BarcodesEntity

/**
 * Logs and upserts a barcode batch, returning the inserted row id.
 */
internal suspend fun TalradorRoomRepository.storeBarcodesTransaction(
    barcodes: BarcodesEntity,
): Long {
    io.sentry.android.core.SentryLogcatAdapter.d("BarcodeRepository", "insert called $barcodes")
    return database.barcodesDao().upsert(barcodes)
}
