/*
 * Holds shared home-screen state and turns route and block actions into one-shot view events.
 * Events go into a shared flow exposed as `events`, and stop detail is kept in a separate state
 * flow. On creation it starts collecting `blockUseCase` events for the view model's lifetime.
 * `clearDriverRoute` waits, wipes stored route and trip data, and may log a possible device
 * change. It then starts the current block again when that block has started and passed its end
 * time. On success, `startBlockSuccess` emits the block events.
 */
package com.talrador.drive.android.app.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.repositories.RouteViewActionRepository
import com.talrador.drive.android.app.domain.blocks.BlockUseCase
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.local.PreferenceStore
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.data.repositories.BlockRepository
import com.talrador.drive.android.data.repositories.LocationProvider
import io.sentry.android.core.u0
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.BlockStartedEvent
import unnamed.AutoDispatchEvent
import unnamed.DispatcherHolder
import unnamed.EventFlow
import unnamed.JsonCodec
import unnamed.OffersCache
import unnamed.PreferencesHolder
import unnamed.RouteClearedEvent
import unnamed.RouteErrorEvent
import unnamed.ScopeFactory
import unnamed.SecondsRemainingEvent
import unnamed.StopDetailState
import unnamed.ViewEvent

class SharedHomeViewModel(
    application: Application,
    val analytics: AnalyticsLogger,
    val localStore: TalradorRoomRepository,
    val blockStore: PreferencesHolder,
    val preferences: PreferenceStore,
    val profileHolder: OffersCache,
    locationProvider: LocationProvider,
    jsonCodec: JsonCodec,
    appConfig: AppConfig,
    val blockRepository: BlockRepository,
    routeViewActions: RouteViewActionRepository,
    val blockUseCase: BlockUseCase
) : AndroidViewModel(application) {

    /**
     * With no replay, an event emitted while nothing collects is dropped. The 64 extra slots let
     * `emit` return without suspending while a slow collector still has buffer room.
     */
    private val _eventFlow = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 64)
    val events: EventFlow = EventFlow(_eventFlow)

    /**
     * Starts with a null stop detail. `updateStopDetail` replaces only that field through `copy`.
     */
    private val _stopDetailState = MutableStateFlow(StopDetailState(null))

    /**
     * The inner `launch` is a child of the outer one, so both end when `viewModelScope` is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            launch {
                blockUseCase.events.collect(ActiveRouteView(this@SharedHomeViewModel))
            }
        }
    }

    /**
     * For callers outside a coroutine. Code already in a coroutine uses `emitEventSuspend`, so a
     * run of events there keeps its order.
     */
    fun emitEvent(event: ViewEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    suspend fun emitEventSuspend(event: ViewEvent) {
        _eventFlow.emit(event)
    }

    fun updateStopDetail(detail: StopDetail) {
        _stopDetailState.update {
            it.copy(stopDetail = detail)
        }
    }

    /**
     * The wait in seconds is converted to milliseconds for `delay` before any clearing starts.
     */
    fun clearDriverRoute(seconds: Long) {
        viewModelScope.launch {
            delay(seconds * 1000)
            // On success, every route store is cleared and the route id is reset. Then
            // `RouteClearedEvent` is emitted, followed by `RouteErrorEvent`.
            try {
                blockStore.removeStopData(null)
                blockStore.setBarcode("")
                u0.d(
                    "BarcodeRepository",
                    "removeStopData 833"
                )
                localStore.clearAll()
                blockStore.clearTripState()
                blockStore.clearRoute()
                blockStore.setRouteId("")
                emitEventSuspend(RouteClearedEvent)
                emitEventSuspend(RouteErrorEvent)
            } catch (t: Exception) {
                blockStore.removeStopData(null)
                blockStore.setBarcode("")
                blockStore.clearTripState()
                u0.d(
                    "BarcodeRepository",
                    "removeStopData 845 ${t.localizedMessage}"
                )
                localStore.clearAll()
                blockStore.clearRoute()
                emitEventSuspend(RouteErrorEvent)
            }
            val currentBlock = blockStore.currentBlock()
            // A null block, or one not yet started or still before its end time, skips both the
            // device report and the restart.
            if (currentBlock != null && currentBlock.hasBlockStarted && currentBlock.hasPassedEndTime) {
                val previousDevice = preferences.get(PreferenceStore.DEVICE_ID_KEY, "")
                val profileId = profileHolder.profile?.uuid
                // Report once when the stored device id differs from the profile's
                if (previousDevice != profileId &&
                    !blockStore.sharedPreferences().getBoolean(
                        "Preferences.Devices.Changed", false
                    )
                ) {
                    // `last_device_id` is the profile uuid and `current_device_id` is the stored
                    // device id. The two are known to differ here.
                    analytics.logEvent(
                        eventName = "perform_gig_possible_device_change",
                        eventKeyValue = emptyList(),
                        managers = arrayListOf(Manager.APPSFLYER, Manager.TALRADOR),
                        properties = hashMapOf(
                            "last_device_id" to (profileHolder.profile?.uuid
                                ?: ""),
                            "current_device_id" to preferences.get(
                                PreferenceStore.DEVICE_ID_KEY,
                                ""
                            ),
                            "current_stop_type" to "start_block",
                            "stop_state" to "not_applicable"
                        )
                    )
                    blockStore.saveDeviceChange()
                }
                // Passing false means `startBlockSuccess` never emits `AutoDispatchEvent` from
                // this path.
                val isFromButton = false
                // The call runs in a scope from `ScopeFactory.create` on `DispatcherHolder.IO`,
                // not in `viewModelScope`.
                ScopeFactory.create(DispatcherHolder.IO).launch {
                    // Only a successful result leads to the events. A failed result emits nothing.
                    blockRepository.startBlock(currentBlock, null).onSuccess {
                        startBlockSuccess(currentBlock, isFromButton)
                        Log.d("StartBlock", "Success?")
                    }
                }
            }
        }
    }

    /**
     * Emits the seconds remaining, then the started block. `AutoDispatchEvent` follows only when
     * `isFromButton` is true and `useAutoDispatch` is false; a null for either, for example
     * `isFromButton = null`, skips it.
     */
    suspend fun startBlockSuccess(block: Block, isFromButton: Boolean?) {
        emitEventSuspend(SecondsRemainingEvent(block.secondsRemaining))
        emitEventSuspend(BlockStartedEvent(block))
        if (isFromButton == true && block.useAutoDispatch == false) {
            emitEventSuspend(AutoDispatchEvent)
        }
    }
}
