package com.talrador.drive.android.app.domain.blocks

import com.talrador.drive.android.app.route.active.ActiveRouteFragment as ActiveRouteView
import com.talrador.drive.android.data.remote.request.offers.CancelOfferBody
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.data.repositories.BlockRepository
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Ends a block through the repository and reports the outcome on blockEvents, optionally
 * cancelling bids afterwards.
 */
internal class EndBlockUseCase(
    private val blockRepository: BlockRepository,
    private val activeRouteView: ActiveRouteView,
) {
    /**
     * Created with no replay or buffer, so events emitted while nobody collects are lost.
     */
    val blockEvents = MutableSharedFlow<BlockEndEvent>()

    suspend operator fun invoke(
        block: Block,
        cancelOfferBody: CancelOfferBody?,
        consolidationIds: List<Int>?,
    ) {
        // coroutineScope makes invoke return only after the launched bid cancellation completes,
        // and a failure there propagates to the caller.
        coroutineScope {
            // The route is read before the block is ended.
            val route = activeRouteView.currentRoute()
            // A missing cancelOfferBody sends an empty category.
            val result = blockRepository.endBlock(block, cancelOfferBody?.category ?: "")
            if (result.isSuccess) {
                when {
                    // The first matching branch wins, so an empty route emits NoRoute and skips
                    // bid cancellation even when ids are given; with a route but no ids or body,
                    // nothing is emitted.
                    route == null || route.stops.isEmpty() -> {
                        blockEvents.emit(BlockEndEvent.NoRoute)
                    }
                    consolidationIds != null && cancelOfferBody != null -> {
                        blockEvents.emit(BlockEndEvent.CancelBids)
                        // Bids are cancelled in the background so the caller is not held up
                        launch {
                            cancelBidsWithReason(consolidationIds, cancelOfferBody)
                        }
                    }
                }
            } else {
                // A failure carrying no exception emits nothing.
                result.exceptionOrNull()?.let {
                    SentryLogcatAdapter.e("EndBlockUseCase", "Unable to end block ${block.blockId}", it)
                    // An HttpException reports its status code, such as "404"; other errors report
                    // their localized message, or the exception's description when there is none.
                    blockEvents.emit(
                        BlockEndEvent.Failed(
                            if (it is HttpException) it.code().toString() else it.localizedMessage ?: it.toString()
                        )
                    )
                }
            }
        }
    }

    private suspend fun cancelBidsWithReason(
        consolidationIds: List<Int>,
        cancelOfferBody: CancelOfferBody,
    ) {
        // Bids are cancelled one at a time in list order, and a thrown error stops the rest.
        consolidationIds.forEach { consolidationId ->
            blockRepository.cancelBid(consolidationId, cancelOfferBody)
        }
    }
}
