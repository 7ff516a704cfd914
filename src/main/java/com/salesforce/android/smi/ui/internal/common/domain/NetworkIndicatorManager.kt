/*
 * Maps a connectivity status flow to indicator states: Offline shows Disconnected, Connected shows
 * Connected until a three-second timer emits None, and Unknown hides the indicator. The timer runs
 * on the given scope and emits into a shared flow that is merged into indicatorFlow. The mapping,
 * and so the timer, runs only while indicatorFlow is collected.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    flow: Flow<NetworkConnectivityStatus>
) {
    enum class NetworkIndicatorState {
        None, Connected, Disconnected
    }

    // Emits the state that hides the indicator once the timeout has elapsed
    private val events = MutableSharedFlow<NetworkIndicatorState>()

    val indicatorFlow: Flow<NetworkIndicatorState> = merge(
        flow.dropWhile {
            it == NetworkConnectivityStatus.Connected
        }.map { status ->
            when (status) {
                NetworkConnectivityStatus.Offline -> {
                    // Stops a pending hide so that an earlier timer cannot clear the Disconnected
                    // state.
                    cancelTimeout()
                    NetworkIndicatorState.Disconnected
                }
                NetworkConnectivityStatus.Connected -> {
                    // Start a new timeout to hide on success
                    startTimeout()
                    NetworkIndicatorState.Connected
                }
                NetworkConnectivityStatus.Unknown -> NetworkIndicatorState.None
            }
        },
        events
    )

    private var timeoutJob: Job? = null

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun startTimeout() {
        // Keeps at most one pending hide, so a repeated Connected restarts the three seconds.
        cancelTimeout()
        timeoutJob = scope.launch {
            delay(3_000)
            events.emit(NetworkIndicatorState.None)
        }
    }
}
