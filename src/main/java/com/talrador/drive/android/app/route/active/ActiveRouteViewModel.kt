/*
 * Drives the active-route screen by keeping route content, the completion card, pending actions
 * and IQS photo-check status in state flows that the UI reads. A photo check starts in
 * checkPhotoIqsStatus, which polls the image-quality repository with retries. Success, failure or
 * a switched-off check each record the group's status in the local store and publish a result, and
 * success also logs an analytics event. On creation, checks left in progress for the current stop
 * are closed out. Route content can be assembled by buildActiveRouteContent, and
 * publishActiveRoute decides what reaches the screen while a stop completion is tracked.
 */
package com.talrador.drive.android.app.route.active

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talrador.drive.android.app.data.repositories.RouteViewActionRepository
import com.talrador.drive.android.app.views.activeroute.ActionType
import com.talrador.drive.android.data.analytics.EventLogger as AnalyticsLogger
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.local.LocalSettings
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.app.data.remote.model.ImageCheckStatusResponse
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActiveRouteContent
import unnamed.ActiveRouteLoading
import unnamed.ActiveRouteLoadingOverlay
import unnamed.ActiveStopProvider
import unnamed.CardUiState
import unnamed.DeliveryDataLoader
import unnamed.IqsStatusFlow
import unnamed.IqsStatusIdle
import unnamed.IqsStatusResult
import unnamed.StopCompletionState
import unnamed.updatePendingActions

/**
 * Holds the active-route screen state, the IQS photo check status and the pending actions.
 */
class ActiveRouteViewModel(
    internal val appRepository: RouteViewActionRepository,
    internal val routeRepository: ImageQualityServiceRepository,
    private val analyticsManager: AnalyticsLogger,
    internal val localStore: TalradorRoomRepository,
    private val stopProvider: ActiveStopProvider,
    private val gigDetailsSource: PreferencesHolder,
    private val localSettings: LocalSettings,
) : ViewModel() {

    private var routeJob: Job? = null

    /**
     * When non-null, publishActiveRoute gates route content on it, and it is cleared only after
     * matching content is published once the completion has finished.
     */
    var completionState: StopCompletionState? = null

    // Content held back until the running completion has finished
    internal var pendingRouteState: ActiveRouteContent? = null

    /**
     * Only one IQS wait runs at a time, because checkPhotoIqsStatus returns early while this job
     * is active.
     */
    private var iqsJob: Job? = null

    /**
     * Supplies the primary gig for the analytics event in handleIqsSuccess. It is set on each
     * accepted checkPhotoIqsStatus call.
     */
    private var currentStop: StopDetail? = null

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest event.
     */
    private val _events = MutableSharedFlow<Any>(replay = 1)
    val events = _events.asSharedFlow()

    /**
     * Starts idle and is set to a result by the success, failure, switched-off and stale-recovery
     * paths.
     */
    private val _iqsStatusFlow = MutableStateFlow<Any>(IqsStatusIdle)

    val completeCardFlow = MutableStateFlow(CardUiState())

    private val _activeRouteFlow = MutableStateFlow<Any>(ActiveRouteLoading)
    val activeRouteFlow = _activeRouteFlow

    /**
     * Both status views are built over the same backing flow.
     */
    val iqsStatusEvents = IqsStatusFlow(_iqsStatusFlow, 0)
    val iqsMessage = IqsStatusFlow(_iqsStatusFlow, 1)

    private val _pendingActions = MutableStateFlow<List<Any>>(emptyList())
    val pendingActions = _pendingActions

    private val _gigListFlow = MutableStateFlow<List<GigDetail>>(emptyList())
    val gigListFlow = _gigListFlow

    /** The image cache's refresh key as last seen (startActiveRouteJobs mirrors it). */
    val imageRefreshKey = MutableStateFlow(0)

    // Track ongoing requests to prevent duplicates for the same stop
    internal val pendingRequests = Collections.synchronizedSet(LinkedHashSet<String>())

    /** The IQS status the checks publish (the backing flow of iqsStatusEvents and iqsMessage). */
    internal val iqsStatusFlow get() = _iqsStatusFlow

    /** The photo's check has ended: it no longer counts as an ongoing request. */
    internal fun clearPhotoIqsState(photoId: String) {
        pendingRequests.remove(photoId)
    }

    init {
        // Recovery runs in the view model scope, so construction does not wait for the local
        // store.
        viewModelScope.launch {
            recoverStaleIqsStates()
        }
    }

    internal fun registerAction(action: ActionType, callback: (ActionType) -> Unit) {
        // The new list is computed from the current one, so each call builds on earlier
        // registrations.
        _pendingActions.value = updatePendingActions(_pendingActions.value, action, callback)
    }

    internal suspend fun handleIqsFailure(groupId: String) {
        // Used once the retries run out. The group is stored as DONE with an empty reason and
        // message, and the published result carries no message or reason.
        localStore.updateIqsStatus(
            groupId,
            "DONE",
            "",
            "",
        )
        _iqsStatusFlow.value = IqsStatusResult(groupId, null, null)
    }

    internal suspend fun handleIqsOff(groupId: String) {
        // Marks the group done, then goes through handleIqsSuccess with an empty response and
        // duration "0", so the analytics event still fires and the status is written a second
        // time.
        localStore.updateIqsStatus(
            groupId,
            "DONE",
            "",
            "",
        )
        val response = ImageCheckStatusResponse(groupId, emptyList(), null, null)
        handleIqsSuccess(response, "0")
    }

    /** Marks photo checks of the current stop that were left in progress as done. */
    internal suspend fun recoverStaleIqsStates() {
        // Without a current stop there is nothing to recover.
        val stop = stopProvider.currentStop() ?: return
        for (gig in stop.getGigDetails()) {
            val gigPhotoDetails = localStore.getPhotoDetails(gig.id)
            // Only IN_PROGRESS entries, matched case-insensitively, that have a non-empty group id
            // are closed. Each one publishes its own result, so with several gigs the flow ends
            // holding the last.
            if (gigPhotoDetails != null &&
                gigPhotoDetails.iqsStatus.equals("IN_PROGRESS", true) &&
                gigPhotoDetails.iqsId.isNotEmpty()
            ) {
                localStore.updateIqsStatus(
                    gigPhotoDetails.iqsId,
                    "DONE",
                    "",
                    "",
                )
                _iqsStatusFlow.value = IqsStatusResult(gigPhotoDetails.iqsId, null, null)
            }
        }
    }

    internal suspend fun buildActiveRouteContent(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        questionnaire: Block?,
        isLiveSnapshot: Boolean,
    ): ActiveRouteContent? {
        // Content needs either both stop and route or a questionnaire. For example, a
        // questionnaire with no stop still yields content with a null stop and delivery.
        if ((stopDetail == null || driverRoute == null) && questionnaire == null) return null

        // Delivery data is loaded only for non-pickup stops that also have a route.
        val resolvedDelivery = if (stopDetail != null && driverRoute != null && !stopDetail.isPickup()) {
            DeliveryDataLoader.loadDeliveryData(
                gigDetailsSource,
                localStore,
                gigDetailsSource::getSavedGigDetails,
                stopDetail,
                driverRoute,
            )
        } else null
        // Uses the delivery's stop id when there is one, otherwise the stop's own.
        val resolvedStopId = resolvedDelivery?.stopId ?: stopDetail?.getStopId()
        val savedGigs = gigDetailsSource.getSavedGigs()

        return ActiveRouteContent(
            resolvedStopId,
            stopDetail,
            driverRoute,
            questionnaire,
            resolvedDelivery,
            savedGigs,
            isLiveSnapshot,
        )
    }

    /**
     * Starts waiting for the IQS result of a photo group unless a wait is already running.
     * Without a configured wait time the check is treated as switched off.
     */
    fun checkPhotoIqsStatus(stop: StopDetail?, groupId: String) {
        // A second call while a wait is running is dropped, along with its stop and group id.
        if (iqsJob?.isActive == true) {
            return
        }
        currentStop = stop
        val maxWaitSeconds = FirebaseRemoteConfig.getInstance()
            .getValue("iqs_response_max_wait_seconds")
            .asLong()
        // Negative config values become 0, and an unset key reads as 0. For example, 30 seconds
        // gives 30000 ms.
        val maxWaitMs = maxWaitSeconds.coerceAtLeast(0L) * 1000L
        if (maxWaitMs <= 0L) {
            // This path never sets iqsJob, so it cannot block a later call.
            viewModelScope.launch {
                handleIqsOff(groupId)
            }
            return
        }
        val pollIntervalMs = 2000L
        iqsJob = viewModelScope.launch(Dispatchers.Default) {
            val startedAt = System.currentTimeMillis()
            // For example, 30000 / 2000 gives 15 attempts, and any wait under 2 seconds still gets
            // one. Each request's own duration adds to the delays, so the total can run past the
            // configured wait.
            val attempts = (maxWaitMs / pollIntervalMs).toInt().coerceAtLeast(1)
            try {
                val response = retryOperation(attempts, pollIntervalMs) {
                    routeRepository.getImageCheckStatus(groupId)
                }
                // Counts whole seconds from the start, including retries, truncated by integer
                // division.
                val elapsedSeconds = (System.currentTimeMillis() - startedAt) / 1000L
                handleIqsSuccess(response, elapsedSeconds.toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleIqsFailure(groupId)
            }
        }
    }

    internal suspend fun handleIqsSuccess(response: ImageCheckStatusResponse, responseDuration: String) {
        val validations = response.validations
        // A missing or empty status is stored as DONE.
        val status = response.status.orEmpty().ifEmpty { "DONE" }
        localStore.updateIqsStatus(
            response.id,
            status,
            validations?.title.orEmpty(),
            validations?.message.orEmpty(),
        )
        _iqsStatusFlow.value = IqsStatusResult(
            response.id,
            validations?.message,
            validations?.title,
        )

        // Without a stop, the status is still stored and published, but no analytics event is
        // logged.
        val stop = currentStop ?: return
        val consolidationId = stop.getFirstGig().consolidationId
        val gigId = stop.getFirstGig().id
        val errorReason = validations?.title.orEmpty()
        val errorCode = validations?.category.orEmpty()
        // Only the code "acceptable" counts as approved, and a missing validations object gives
        // false.
        val approvedImage = validations?.category == "acceptable"

        val bundles = ArrayList<Bundle>()
        // The bundle and the property map below carry the same fields, in the two forms the logger
        // accepts.
        val bundle = Bundle()
        bundle.putString("event_action", "perform_gig_iqs_response_received")
        bundle.putString("event_category", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundle.putString("response_duration", responseDuration)
        bundle.putString("error_code", errorCode)
        bundle.putString("error_reason", errorReason)
        bundle.putBoolean("approved_image", approvedImage)
        bundles.add(bundle)

        val properties = HashMap<String, Any>()
        properties["consolidation_id"] = consolidationId
        properties["gig_id"] = gigId
        properties["response_duration"] = responseDuration
        properties["error_code"] = errorCode
        properties["error_reason"] = errorReason
        properties["approved_image"] = approvedImage

        // One call sends the event to all three listed managers.
        analyticsManager.logEvent(
            "perform_gig_iqs_response_received",
            bundles,
            listOf(Manager.FIREBASE, Manager.APPSFLYER, Manager.TALRADOR),
            properties,
        )
    }

    /**
     * Publishes content while a stop completion is tracked. Content that already matches the
     * completed stop is shown once the completion has finished, otherwise it is held back.
     * Returns false when no completion is tracked.
     */
    internal fun publishActiveRoute(content: ActiveRouteContent?): Boolean {
        // Returning false means no completion is tracked and the content was not handled here.
        if (completionState == null) {
            return false
        }
        if (content != null) {
            val stop = content.stop
            val delivery = content.zoneDelivery
            // Content matches the completed stop when it is a non-pickup stop with a route and its
            // delivery has the same stop id.
            if (stop != null && !stop.isPickup() && content.route != null && delivery != null &&
                delivery.stopId == stop.getStopId()
            ) {
                val deliveryGigIds = delivery.gigIds
                val stopGigIds = stop.getGigIds()
                // Gig ids must have equal counts and equal sets. For example, [1,2] and [2,1]
                // match, and [1,1] and [1,2] differ as sets. However, [1,1,2] and [1,2,2] pass
                // because only the size and the distinct ids are compared.
                if (deliveryGigIds.size == stopGigIds.size && deliveryGigIds.toSet() == stopGigIds.toSet()) {
                    if (completionState?.isFinished == true) {
                        pendingRouteState = null
                        _activeRouteFlow.value = content
                        completionState = null
                        return true
                    }
                    // The completion is still running, so the content is kept to be shown later.
                    pendingRouteState = content
                    return true
                }
            }
        }

        // Content that is null or does not match discards anything held back. After a finished
        // completion a post-completion loading overlay is shown, and the completion stays tracked.
        pendingRouteState = null
        if (completionState?.isFinished == true) {
            _activeRouteFlow.value = ActiveRouteLoadingOverlay(
                content?.stopId,
                ActiveRouteLoadingReason.POST_COMPLETION,
            )
        }
        return true
    }

    private suspend fun refreshCompleteStopUiState(
        stopDetail: StopDetail?,
        isCompletingStop: Boolean,
    ): CardUiState {
        // The card state is built on the default dispatcher, then published and returned.
        val stopModel = withContext(Dispatchers.Default) {
            CompleteStopUiStateBuilder.build(
                recordProvider = gigDetailsSource,
                stopSource = stopDetail,
                isCompletingStop = isCompletingStop,
            )
        }
        completeCardFlow.value = stopModel
        return stopModel
    }

    internal suspend fun <T> retryOperation(
        times: Int,
        delayMs: Long,
        block: suspend () -> T,
    ): T {
        var lastException: Exception? = null
        // A successful attempt returns at once. Failures are remembered and followed by a delay
        // except after the last attempt, so for example three attempts at 2000 ms wait at most
        // twice.
        repeat(times) { attempt ->
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt + 1 < times) {
                    delay(delayMs.toDuration(DurationUnit.MILLISECONDS))
                }
            }
        }
        // With times 0 the block never runs and an IllegalStateException is thrown. Otherwise the
        // last failure is rethrown.
        throw lastException ?: IllegalStateException("Failed without exception!")
    }
}
