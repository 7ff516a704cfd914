/*
 * Hands the whole batch to the barcode DAO in a single upsert, with no transaction wrapper or
 * checks, and returns that call's row id.
 */
package com.talrador.drive.android.data.local

import unnamed.BarcodeBatch

/**
 * Logs and upserts a barcode batch, returning the inserted row id.
 */
internal suspend fun TalradorRoomRepository.storeBarcodesTransaction(
    barcodes: BarcodeBatch,
): Long {
    io.sentry.android.core.u0.d("BarcodeRepository", "insert called $barcodes")
    return database.barcodeDao().upsert(barcodes)
}
