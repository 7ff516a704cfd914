/*
 * Wraps a block API in calls that return Result values, keeping the assigned blocks and the
 * current block in local storage in step with what the server accepted. Each call goes to the API
 * inside runCatching, changes local state only on success and sends failures to Sentry with the
 * class tag. The caller gets back the same Result. getAssignedBlocks fills both the active route
 * repository's list and the saved blocks. startBlock and endBlock set and clear the single saved
 * block.
 */
package com.talrador.drive.android.data.repositories

import android.os.Bundle

import com.talrador.drive.android.data.analytics.AnalyticsHolder
import com.talrador.drive.android.data.analytics.BundleFactory
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.location.LocationProvider
import com.talrador.drive.android.data.remote.api.BlockApi
import com.talrador.drive.android.data.remote.request.block.ConfirmCommitmentBody
import com.talrador.drive.android.data.remote.request.block.EndBlockBody
import com.talrador.drive.android.data.remote.request.block.StartBlockBody
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.data.remote.response.block.BlockEvent

import io.sentry.android.core.SentryLogcatAdapter

import org.joda.time.DateTime
import org.joda.time.Minutes

import unnamed.ActiveRouteRepository
import unnamed.BlockAnalyticsMapper as EventPropertiesFactory

class BlocksRepository(
    private val api: BlockApi,
    private val activeRouteRepository: ActiveRouteRepository,
    private val preferencesHolder: PreferencesHolder,
    private val locationProvider: LocationProvider,
    private val analyticsHolder: AnalyticsHolder
) {
    suspend fun getAssignedBlocks(): Result<List<Block>> {
        // On failure neither the active route list nor the saved blocks change, so earlier cached
        // data stays in place.
        return kotlin.runCatching { api.getAssignedBlocks() }
            .onSuccess { blocks ->
                activeRouteRepository.blocks = blocks.toMutableList()
                preferencesHolder.saveBlocks(blocks)
            }
            .onFailure {
                SentryLogcatAdapter.e(TAG, "Error getting assigned blocks", it)
            }
    }

    suspend fun startBlock(block: Block, hocStart: Boolean?): Result<Unit> {
        // A block that already reports started skips the API call and location lookup entirely; it
        // is only saved again and reported as success.
        if (block.hasBlockStarted()) {
            preferencesHolder.saveBlock(block)
            return Result.success(Unit)
        }
        // A missing block ID or a missing current location throws inside runCatching, so it
        // becomes a failed Result and reaches the Sentry log like an API error.
        val result = kotlin.runCatching {
            val blockId = block.blockId ?: throw IllegalStateException("Block ID is null")
            val location = locationProvider.getLocation() ?: throw IllegalStateException("Location is null")
            api.startBlock(StartBlockBody(blockId, location.latitude, location.longitude, hocStart = hocStart))
        }
        if (result.isSuccess) {
            // This cannot be null here, because a null ID would have thrown inside runCatching and
            // made the result a failure.
            val blockId = block.blockId!!
            // This is positive when the start is still ahead and negative once it has passed. For
            // example, at 9:00 with a 9:30 start it gives 30, and at 9:40 it gives -10.
            val timeTillBlockStart = Minutes.minutesBetween(DateTime(), block.getScheduleStartTime()).minutes
            val vehicleInfo = preferencesHolder.getVehicleInfo()?.specs?.category
            val trips = preferencesHolder.getProfile()?.vehicles
            val eventProperties = EventPropertiesFactory.create(block, vehicleInfo, trips)

            val amplitudeEventProperties = mutableListOf<Bundle>()
            val bundle = BundleFactory.create(
                "event_action", "startBlock",
                "event_category", "performGig"
            )
            bundle.putInt("block_id", blockId)
            bundle.putInt("time_till_block_start", timeTillBlockStart)
            amplitudeEventProperties.add(bundle)

            val managers = mutableListOf(Manager.APPSFLYER, Manager.TALRADOR, Manager.FIREBASE)
            val properties = HashMap<String, Any>().apply {
                set("block_id", blockId)
                set("time_till_block_start", timeTillBlockStart)
            }
            // The block's properties join the event's even when there is no logger.
            analyticsHolder.putBlockProperties(properties, eventProperties)
            analyticsHolder.analyticsLogger?.logEvent(
                "perform_gig_start_block",
                amplitudeEventProperties,
                managers,
                properties
            )
            // Force add block started event
            if (block.getEvents() == null) {
                block.setEvents(ArrayList())
            }
            // This check keeps a second BLOCK_STARTED event from being appended before the block
            // is saved.
            if (!block.hasBlockStarted()) {
                block.getEvents()?.add(BlockEvent(BlockEvent.EventType.BLOCK_STARTED))
            }
            preferencesHolder.saveBlock(block)
        }
        result.onFailure {
            SentryLogcatAdapter.e(TAG, "Error starting block", it)
        }
        return result
    }

    suspend fun endBlock(block: Block, reason: String): Result<Unit> {
        val result = kotlin.runCatching {
            val blockId = block.blockId ?: throw IllegalStateException("Block ID is null")
            api.endBlock(EndBlockBody(blockId, reason))
        }
        if (result.isSuccess) {
            // Saving null clears the stored current block, but only after the server accepted the
            // end. A failed call leaves the block saved.
            preferencesHolder.saveBlock(null)
        }
        result.onFailure {
            SentryLogcatAdapter.e(TAG, "Error ending block", it)
        }
        return result
    }

    /**
     * Nothing local is updated here; only failures have an effect beyond the returned Result.
     */
    suspend fun confirmCommitment(blockId: Int): Result<Unit> {
        return kotlin.runCatching {
            api.confirmCommitment(ConfirmCommitmentBody(blockId))
        }.onFailure {
            SentryLogcatAdapter.e(TAG, "Error confirming commitment", it)
        }
    }

    companion object {
        private const val TAG = "BlocksRepository"
    }

}
