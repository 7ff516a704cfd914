/*
 * The scheduling service's block actions that the large-vehicle sheet needs: confirming that the
 * driver brings a vehicle large enough for the block. No API interface of the app names an
 * endpoint for it, so nothing implements this yet (the sheet is opened by no job).
 */
package com.talrador.drive.android.data.repositories

interface BlockRepository {

    suspend fun confirmLargeVehicle(blockId: Int): Result<Unit>
}
