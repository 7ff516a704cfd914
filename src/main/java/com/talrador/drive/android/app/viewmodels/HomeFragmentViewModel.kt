/*
 * Relays route-card outcomes, image-quality results and alert gig ids from repositories to the UI
 * as shared flows, and forwards route actions to repositories on coroutines. The photo check has
 * two halves that share state: checkPhotoIqsStatus starts a job that keeps asking the repository
 * for the upload status, while a collector started in init receives the answers through
 * uploadStatus. When an answer reports done, the collector sets iqsComplete, which ends the
 * polling loop, and then cancels the job. Analytics are logged only if checkPhotoIqsStatus was
 * called with a stop detail that resetNavigation has not cleared since.
 */
package com.talrador.drive.android.app.viewmodels

import app.analytics.events.PerformGigAnalytics
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository
import com.talrador.drive.android.app.data.repositories.ActiveRouteViewRepository
import com.talrador.drive.android.app.data.repositories.GigEventBridge
import com.talrador.drive.android.app.data.repositories.Outcome
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val activeRouteViewCardRepository: GigEventBridge,
    private val activeRouteRepository: ActiveRouteRepository,
    private val activeRouteViewRepository: ActiveRouteViewRepository,
    private val imageQualityServiceRepository: ImageQualityServiceRepository,
    private val analyticsManager: AnalyticsManager,
) :
    ViewModel() {
    /**
     * Emitted on iqsStatus. A timeout or an error also yields isComplete and canUserProceed true
     * with no title or message, so the user is not left waiting.
     */
    data class ImageQualityServiceCheckResult(
        val isComplete: Boolean,
        val errorMessage: String?,
        val canUserProceed: Boolean,
        val errorTitle: String?,
        val photoId: String
    )

    /** What the active route card shows (published by data/repositories/ActiveRouteViewCardRepository). */
    sealed class ActiveRouteCardViewUIState {
        /** A block is held but no route has come yet. */
        data class CommittedCapacityState(val isCommitted: Boolean) : ActiveRouteCardViewUIState()

        /** The route's current stop, with the times and address lines the card shows. */
        data class GigsState(
            val isReturn: Boolean,
            val showGroupArrivalReminder: Boolean,
            val showArrivedSection: Boolean,
            val latestArrivalTime: org.joda.time.DateTime?,
            val estimatedTimeText: String,
            val title: String,
            val isCloseToPickupWindow: Boolean,
            val stopTime: org.joda.time.DateTime?,
            val message: String?,
            val addressLine1: String?,
            val addressLine2: String?,
            val isRouteStarted: Boolean?,
        ) : ActiveRouteCardViewUIState()
    }

    /**
     * Set by checkPhotoIqsStatus and cleared by resetNavigation; the result collector logs
     * analytics only while it is non-null.
     */
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    /**
     * Stays zero until a polling job starts. The collector treats zero as "no check was timed" and
     * reports an elapsed time of "0".
     */
    private var photoCheckStartMillis = 0L
    /**
     * Written by the result collector and read by the polling loop, which stops once it turns
     * true.
     */
    private var iqsComplete = false
    private var photoIqsJob: Job? = null

    /**
     * replay = 1 lets a collector that subscribes late, for example a recreated view, receive the
     * latest outcome at once.
     */
    private val mutableRouteEvents = MutableSharedFlow<Outcome>(replay = 1)
    val routeEvents: SharedFlow<Outcome> = mutableRouteEvents.asSharedFlow()

    private val mutableIqsStatus = MutableSharedFlow<ImageQualityServiceCheckResult>(replay = 1)
    val iqsStatus: SharedFlow<ImageQualityServiceCheckResult> = mutableIqsStatus.asSharedFlow()

    /**
     * There is no replay or buffer, so alert ids emitted while nothing collects are dropped.
     */
    private val mutableGigIds = MutableSharedFlow<List<Int>>()
    val gigIds: SharedFlow<List<Int>> = mutableGigIds.asSharedFlow()

    private var elapsedSeconds: String? = ""

    /**
     * The three child coroutines run side by side until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            launch {
                activeRouteViewRepository.flow.collect { mutableRouteEvents.emit(it) }
            }
            launch {
                // An identical repeated status is dropped here, so repeated polls that return the
                // same result do not emit again or log twice.
                imageQualityServiceRepository.uploadStatus
                    .distinctUntilChanged()
                    .collect { result ->
                        val isComplete =
                            result.status.equals(ImageQualityServiceRepository.IqsUploadCheck.DONE.status, true)
                        iqsComplete = isComplete
                        // canUserProceed needs both a done status and an empty message. A done
                        // result that carries a validation message is complete, but the user
                        // cannot proceed.
                        mutableIqsStatus.emit(ImageQualityServiceCheckResult(isComplete,
                            result.validations?.message,
                            isComplete && result.validations?.message.isNullOrEmpty(),
                            result.validations?.title, result.id))

                        if (isComplete) {
                            // Integer seconds since polling began. For example, a start at 10,000
                            // ms and a result at 15,500 ms gives (5,500 / 1000) = "5".
                            elapsedSeconds = if (photoCheckStartMillis != 0L) {
                                val endTime = System.currentTimeMillis()
                                ((endTime - photoCheckStartMillis) / 1000).toString()
                            } else {
                                "0"
                            }
                            if (photoCheckStartMillis != 0L && stopDetail != null) {
                                // The result arrived, so the polling job is no longer needed
                                photoIqsJob?.cancel()
                                // Missing gig fields fall back to 0 or an empty string.
                                // approvedImage is true only for the category "acceptable".
                                PerformGigAnalytics(analyticsManager).logIqsResponseReceived(
                                    consolidationId = stopDetail?.gig?.consolidationId ?: 0,
                                    gigId = stopDetail?.gig?.id ?: 0,
                                    errorCode = result.validations?.title ?: "",
                                    responseDuration = elapsedSeconds ?: "0",
                                    reason = result.validations?.category ?: "",
                                    approvedImage = result.validations?.category == "acceptable"
                                )
                            }
                        }
                    }
            }
            // Each alert list is reduced to its gig ids before it is forwarded.
            launch { activeRouteRepository.alerts.collect { mutableGigIds.emit(it.map { gig -> gig.id }) } }
        }
    }

    fun checkPhotoIqsStatus(id: String, driverRoute: DriverRoute?, currentStopDetail: StopDetail?) {
        // A call made while a job is still polling is ignored entirely, so its id and stop detail
        // are not kept.
        if (photoIqsJob?.isActive == true) return
        // Preserve the driverRoute and stopDetail in the VM immediately
        this.driverRoute = driverRoute
        this.stopDetail = currentStopDetail

        // Reset state
        iqsComplete = false

        photoIqsJob = viewModelScope.launch(Dispatchers.Main) {

            try {
                // An incomplete result with no messages is emitted first, so collectors see the
                // new photo id as pending.
                mutableIqsStatus.emit(ImageQualityServiceCheckResult(false, null, false, null, id))

                // The remote value is in seconds. Negative values are clamped to 0, then converted
                // to milliseconds, so 30 becomes 30,000. With 0, the first pass still polls
                // because elapsed time is about 0, and the next pass times out.
                val iqsRemoteTimeout =
                    Firebase.remoteConfig["iqs_response_max_wait_seconds"].asLong().coerceAtLeast(0L) * 1000

                photoCheckStartMillis = System.currentTimeMillis()

                // Poll the upload status every two seconds until it completes or times out
                while (isActive && !iqsComplete && photoCheckStartMillis > 0) {
                    val currentTime = System.currentTimeMillis()
                    val elapsedTime = currentTime - photoCheckStartMillis
                    elapsedSeconds = elapsedTime.toString()

                    // On timeout the user is let through with a complete, proceedable result and
                    // no verdict.
                    if (elapsedTime > iqsRemoteTimeout && !iqsComplete) {
                        mutableIqsStatus.emit(ImageQualityServiceCheckResult(true, null, true, null, id))
                        return@launch
                    }
                    // The answer does not come back as a return value; it arrives through
                    // uploadStatus and the collector in init.
                    imageQualityServiceRepository.checkUploadStatus(id)
                    // A result that arrives during this wait cancels the job here, so the loop
                    // does not poll again.
                    delay(2000)
                }
            } catch (e: Exception) {
                Log.e("iqs", e.message ?: "iqs check status error")
                // Cancellation, whether from the result collector or from onCleared, is not turned
                // into a result. Other failures let the user proceed unless a real result has
                // already arrived.
                if (!iqsComplete && e !is CancellationException) {
                    mutableIqsStatus.emit(ImageQualityServiceCheckResult(true, null, true, null, id))
                }
            }
        }
    }

    fun enrouteToDeliveryController(gigIds: List<Int>) {
        // The repository call runs on the IO dispatcher, not on Main.
        viewModelScope.launch(Dispatchers.IO) {
            activeRouteRepository.enrouteToDelivery(gigIds)
        }
    }

    fun pickupComplete(stopDetail: StopDetail?) {
        viewModelScope.launch(Dispatchers.Main) {
            activeRouteViewRepository.showDeliveryState()
        }
    }

    fun showActiveRouteView(
        stopDetail: StopDetail?, driverRoute: DriverRoute?, block: Block?,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            activeRouteViewRepository.updateRouteState(stopDetail, driverRoute, block)
        }
    }

    fun updateRouteDetails(
        stopDetail: StopDetail?, driverRoute: DriverRoute?, block: Block?,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            activeRouteViewRepository.setRouteData(stopDetail, driverRoute, block)
        }
    }

    override fun onCleared() {
        // Stops any polling job that is still running when the ViewModel is cleared.
        photoIqsJob?.cancel()
        super.onCleared()
    }

    /** Navigation was turned off: the stop and route kept for the photo check go with it. */
    fun resetNavigation() {
        stopDetail = null
        driverRoute = null
    }

    fun arriveAtPickup() {
        viewModelScope.launch(Dispatchers.Main) {
            activeRouteViewRepository.refreshPickupState()
        }
    }
}
