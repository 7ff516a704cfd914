/*
 * The scheduling service's block actions that the block sheets need: removing a block, and
 * confirming that the driver brings a vehicle large enough for the block. No API interface of the
 * app names an endpoint for either, so nothing implements this yet (no job opens the sheets).
 */
package com.talrador.drive.android.data.repositories

interface BlockRepository {

    suspend fun confirmLargeVehicle(blockId: Int): Result<Unit>

    /** Takes the driver off an upcoming block (the block confirmation sheet). */
    suspend fun removeBlock(blockId: Int): Result<Unit>
}
