/*
 * Refreshes the driver's assigned blocks and turns them into events on a shared flow and into
 * stored preferences. invoke fetches the blocks and emits BlocksFetched. If none are assigned, it
 * settles the stored active block. Otherwise it picks a block near its start and emits selection
 * and countdown events for it. Unless a route with stops is loaded, blocks with under a minute
 * left are finished in a child coroutine, and upcoming unconfirmed blocks are emitted as
 * BlockEnding. Any failure clears the stored active block.
 */
package com.talrador.drive.android.app.domain.blocks

import api.BlockApi
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.home.HomeContract
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import org.joda.time.Seconds

class LoadAssignedBlocksUseCase(
    private val blockRepository: BlockApi,
    private val preferencesHolder: DriverPreferences,
    private val activeRouteView: HomeContract,
    private val events: MutableSharedFlow<Any>,
) {

    /**
     * coroutineScope makes invoke wait for the launched bulkEndBlocks child before it returns, and
     * lets return@coroutineScope end the call early.
     */
    suspend operator fun invoke() = coroutineScope {
        // await turns a failed call into an exception, so a failed fetch lands in the catch below
        // and emits nothing.
        try {
            // Fetch assigned blocks from server
            val blocks = blockRepository.getAssignedBlocks().await()
                .also { events.emit(BlocksFetched) }
            val preferences = preferencesHolder
            val route = preferences.getActiveRoute()

            if (blocks.isEmpty()) {
                // Nothing assigned anymore: settle the block we were still tracking
                val nullableBlock = preferences.getActiveBlock()
                if (nullableBlock != null) {
                    // We have a route and stops for that route
                    if (route != null && route.stops != null && !route.stops.isEmpty()) {
                        // We consider this block completed and in our local storage
                        preferences.getSharedPreferences().edit()
                            .putBoolean("Preferences.Block.Completed", true)
                            .apply()
                    } else {
                        // Without route stops the block is finished directly, with both extra
                        // arguments null.
                        activeRouteView.endBlock(nullableBlock, null, null)
                    }
                }
                // The active block is cleared in both branches, so a later empty fetch finds
                // nothing to settle.
                preferences.setActiveBlock(null)
                return@coroutineScope
            }

            // Takes the first block in server order whose start is less than an hour away or
            // already past. For example, a 10:00 block qualifies from 9:00. The list is not sorted
            // here.
            val activeBlock = blocks
                .firstOrNull { it.getStartTime().minusHours(1).isBeforeNow }
            activeBlock?.run {
                // The whole selection path runs only while the block's (early) end is ahead.
                if (isWithinBlockTime()) {
                    preferences.setActiveBlock(this)

                    // Only update block status if we have not loaded an active route yet
                    if (route == null || route.isValid() != true) {
                        // A block is active, so we display it in the dashboard view
                        this@LoadAssignedBlocksUseCase.events.emit(BlockSelected(this))

                        // Countdown until the block starts
                        val secondsUntilStart =
                            Seconds.secondsBetween(DateTime(), getStartTime()).seconds + 1
                        // The added second lets a start exactly now still emit 1. A start 90
                        // seconds away gives 91, while one 5 seconds past gives -4 and no
                        // countdown.
                        if (secondsUntilStart > 0) {
                            this@LoadAssignedBlocksUseCase.events.emit(
                                BlockCountdown(
                                    secondsLeft = secondsUntilStart,
                                    isCritical = false
                                )
                            )
                        }

                        if (hasStarted() && isWithinBlockTime()) {
                            if (route?.stops.isNullOrEmpty() && !isWithinBlockTime()) {
                                // Expired block without any stops: finish it
                                activeRouteView.endBlock(this, null, null)
                                // Returning here skips the expired-block sweep below.
                                return@coroutineScope
                            }

                            // Emit the countdown for the running block
                            this@LoadAssignedBlocksUseCase.events.emit(
                                BlockCountdown(
                                    secondsLeft = getTimeRemaining(),
                                    isCritical = true
                                )
                            )
                        }
                    }
                }
            }

            // A route with stops is already loaded, nothing more to do
            if (route != null && route.stops?.isNotEmpty() == true) {
                return@coroutineScope
            }

            // A block counts as expired when it has zero or negative whole minutes remaining.
            val expiredBlocks = blocks.filter { block -> block.getTimeToEndBlock() < 1 }
            // The launched child ends blocks while the BlockEnding events below are emitted.
            launch {
                bulkEndBlocks(expiredBlocks)
            }
            // minus drops every element equal to an expired block, duplicates included.
            val trimmedList = blocks.minus(expiredBlocks)
            if (trimmedList.isEmpty()) {
                return@coroutineScope
            }
            // Sorting by start time sends BlockEnding events in chronological order. The filter
            // keeps blocks that start within the next 24 hours or earlier.
            trimmedList
                .sortedWith(compareBy { block -> block.getStartTime() })
                .filter { block -> block.getStartTime().minusHours(24).isBeforeNow && !block.hasCommitmentConfirmedEvent() }
                .forEach { block -> events.emit(BlockEnding(block)) }
        } catch (ex: Throwable) {
            SentryLogcatAdapter.e(
                "LoadAssignedBlocksUseCase",
                "Failure to load assigned blocks",
                ex
            )
            // Clearing here also undoes a setActiveBlock made earlier in the same call.
            preferencesHolder.setActiveBlock(null)
        }
    }

    // Ends every block whose time has run out
    private suspend fun bulkEndBlocks(expiredBlocks: List<Block>) {
        // Blocks are finished one at a time, and a throw from endBlock stops the rest.
        expiredBlocks.forEach { block ->
            activeRouteView.endBlock(block, null, null)
        }
    }
}
