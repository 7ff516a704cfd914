package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.local.QueuedGigEvent
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.GigEventAction
import com.talrador.drive.android.data.remote.api.GigEventsApi
import com.talrador.drive.android.data.remote.api.OffersApi
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.RoadieEventSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * The services the gig-event steps of this package (AddExpenseImageBlock, AddSenderRatingBlock,
 * BulkGigEventsBlock, ConfirmDeliveryBlock, ConfirmPickupAttemptedBlock, ConfirmPickupBlock) send through,
 * the preferences and room store they keep the answered gig in, and the gig events kept on the phone.
 */
class GigEventsRepositoryV2(
    internal val gigEventsApi: GigEventsApi,
    internal val offersApi: OffersApi,
    internal val preferencesHolder: PreferencesHolder,
    internal val roomRepository: TalradorRoomRepository,
    internal val eventSource: RoadieEventSource,
) {

    /**
     * Sends one gig event: the answer goes to [onSuccess] and is returned; a failure is logged under [tag]
     * with [genericError], handed to [onError] and returned. [offline] marks the replay of an event kept on
     * the phone; what a failure stores is the step's own [onError].
     */
    internal suspend fun <T> gigEventApiCall(
        tag: String,
        genericError: String,
        call: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
        offline: Boolean = false,
    ): Result<T> {
        return try {
            val response = call()
            onSuccess(response)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SentryLogcatAdapter.e(tag, genericError, e)
            onError(e)
            Result.failure(e)
        }
    }

    /** Keeps an event that could not be sent on the phone, one row per gig, to be sent again. */
    internal suspend fun insertGigEvent(
        gigIds: List<Int>,
        location: BasicLocation,
        gigEventAction: GigEventAction,
        timestamp: String,
    ) {
        roomRepository.database.queuedGigEventDao().insert(
            gigIds.map { QueuedGigEvent(0, it, gigEventAction.value, location.latitude, location.longitude, timestamp) },
        )
    }

    /** Drops the kept event of the gigs once it was sent. */
    internal suspend fun deleteEventByIdAndType(gigIds: List<Int>, gigEventAction: GigEventAction) {
        roomRepository.database.queuedGigEventDao().deleteByIdAndType(gigIds, gigEventAction.value)
    }
}
