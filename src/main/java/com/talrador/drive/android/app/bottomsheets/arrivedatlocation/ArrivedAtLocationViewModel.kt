/*
 * Holds the state for the arrived-at-location sheet. At construction it fills a one-time UI state
 * from the current stop detail. When a swipe finishes, it asks for a slide-to-arrive blocker,
 * marks the stop as arriving only when there is none, and then broadcasts the blocker. Rendering
 * reads the StateFlow, while blockers reach collectors as one-shot events through the SharedFlow.
 */
package com.talrador.drive.android.app.bottomsheets.arrivedatlocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.driverroute.SlideToArriveUseCase
import com.talrador.drive.android.app.driverroute.StopDetailProvider
import com.talrador.drive.android.data.local.PreferencesHolder
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArrivedAtLocationViewModel(
    stopDetailProvider: StopDetailProvider,
    private val slideToArriveUseCase: SlideToArriveUseCase,
    preferences: PreferencesHolder
) : ViewModel() {

    /**
     * Starts with no name, no gig ids and not arriving, and stays that way when the stop detail is
     * null or has no gigs.
     */
    private val mutableUiState = MutableStateFlow(
        ArrivedAtLocationUiState(
            gigName = null,
            gigIds = emptyList(),
            isArriving = false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    private val blockerEvents = MutableSharedFlow<SlideToArriveUseCase.SlideToArriveBlocker>()
    val sharedBlockerEvents = blockerEvents.asSharedFlow()

    init {
        val detail = stopDetailProvider.stopDetail
        if (detail != null && detail.getGigDetails().isNotEmpty()) {
            viewModelScope.launch {
                // A pickup at one address shows pickupName, a pickup spanning several addresses
                // shows no name, and any other stop shows deliveryName.
                val gigName = when {
                    detail.isPickup() -> when {
                        detail.hasSingleAddress() -> detail.getPickupName()
                        else -> null
                    }

                    else -> detail.getDeliveryName()
                }
                mutableUiState.update {
                    ArrivedAtLocationUiState(
                        gigName = gigName,
                        gigIds = detail.getGigIds(),
                        isArriving = false
                    )
                }
            }
        }
    }

    fun finishedSwipeToArrive() {
        viewModelScope.launch {
            // Suspends until the blocker is known, so both the state change and the emission below
            // wait on it.
            val blocker = slideToArriveUseCase.awaitSlideToArriveBlocker()

            SentryLogcatAdapter.d("ArrivedAtLocationViewModel", "finishedSwipeToArrive: $blocker")

            // Only an unblocked slide marks the stop as arriving
            when (blocker) {
                SlideToArriveUseCase.SlideToArriveBlocker.NONE -> {
                    mutableUiState.value = mutableUiState.value.copy(isArriving = true)
                }

                else -> {

                }
            }
            // Emitted for every outcome, NONE included, after the state update. With no replay
            // buffer, a blocker emitted while nothing collects sharedBlockerEvents is lost.
            blockerEvents.emit(blocker)
        }
    }
}
