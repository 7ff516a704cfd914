/*
 * The scheduling service's block actions that the block sheets need: removing a block, and
 * confirming that the driver brings a vehicle large enough for the block. No API interface of the
 * app names an endpoint for either, so nothing implements this yet (nothing in the app opens the sheets).
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.offers.CancelOfferBody
import com.talrador.drive.android.data.remote.response.block.Block

interface BlockRepository {

    suspend fun confirmLargeVehicle(blockId: Int): Result<Unit>

    // Ends the block early, with the category of the driver's reason (EndBlockUseCase).
    suspend fun endBlock(block: Block, category: String): Result<Unit>

    // Withdraws the driver's bid on a consolidation, with the reason given (EndBlockUseCase).
    suspend fun cancelBid(consolidationId: Int, body: CancelOfferBody)

    /** Takes the driver off an upcoming block (the block confirmation sheet). */
    suspend fun removeBlock(blockId: Int): Result<Unit>
}
