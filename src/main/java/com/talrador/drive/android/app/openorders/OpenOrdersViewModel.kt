/*
 * Holds the list of open orders shown on a Compose screen and drives their completion. On creation
 * it loads the local deliveries into an observable list and logs a view event. completeDeliveries
 * first marks unprocessed orders as processing. It then streams updated orders from the completion
 * use case back into the same list by id. When the stream ends with no order left unstarted or
 * timed out, the route check runs and a completion event is emitted.
 */
package com.talrador.drive.android.app.openorders

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.driverroute.CheckIfRouteCompleteUseCase
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import com.talrador.drive.android.data.analytics.AnalyticsHolder
import unnamed.PendingEvents
import com.talrador.drive.android.data.local.PreferencesHolder

@HiltViewModel
class OpenOrdersViewModel @Inject constructor(
    private val completeDeliveriesUseCase: CompleteDeliveriesUseCase,
    private val openOrdersUseCase: GetLocalDeliveriesUseCase,
    private val driverRouteRepository: CheckIfRouteCompleteUseCase,
    analyticsLogger: AnalyticsLogger,
    private val appPreferences: PreferencesHolder,
) : ViewModel() {

    var pendingEvents: PendingEvents? = null

    private val _completionEvents = MutableSharedFlow<Boolean>()

    /**
     * Emits a value once the deliveries have been completed.
     */
    val completionEvents: SharedFlow<Boolean> = _completionEvents.asSharedFlow()

    /**
     * Observable list read by the UI; an id appears at most once because new entries only arrive
     * through upsertOrder, and other writes replace an entry in place.
     */
    val openOrders = mutableStateListOf<OpenOrder>()
    /**
     * Set at the start of completeDeliveries and reset only when some order is still unprocessed,
     * so it stays true after a successful completion.
     */
    val isCompleting = mutableStateOf(false)
    val showError = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val isSupportClosed = mutableStateOf(false)

    init {
        viewModelScope.launch {
            val currentOpenOrders = openOrdersUseCase()

            currentOpenOrders.forEach { it.upsertOrder() }

            try {
                // The flag defaults to false, so the source is reported as overview unless the
                // preference was set; ids are joined with commas, so orders a and b give "a,b".
                val isTriggeredByApp = appPreferences.sharedPreferences()
                    .getBoolean("Preferences.Open.Orders.Bottomsheet.Trigger", false)
                openOrdersAnalytics.logLowConnectionViewBottomSheet(
                    size = openOrders.size,
                    ids = openOrders.map { it.id }.joinToString(","),
                    position = openOrders.map { it.position },
                    source = if (isTriggeredByApp) "app" else "overview",
                )
            } catch (e: Exception) {
                // A failure while reading the preference or logging is only reported, and the
                // loaded list stays in place.
                SentryLogcatAdapter.e(
                    "OpenOrdersViewModel",
                    "Error sending performGigLowConnectionViewBottomSheet event",
                    e,
                )
            }
        }
    }

    val openOrdersAnalytics = AnalyticsHolder(analyticsLogger)

    /**
     * With ids [a, b], an order b replaces index 1, while an order c is appended as index 2.
     */
    private fun OpenOrder.upsertOrder() {
        val index = openOrders.indexOfFirst { it.id == id }
        if (index == -1) openOrders.add(this) else openOrders[index] = this
    }

    fun completeDeliveries() {
        viewModelScope.launch {
            isCompleting.value = true
            showError.value = false

            // Cleared by any emitted order whose status is still unstarted or timed out, and read
            // once the stream ends.
            var allCompleted = true

            // Orders that have not been processed yet are shown as processing.
            val unprocessedStatuses = listOf(
                OpenOrderStatus.UNSTARTED,
                OpenOrderStatus.TIME_OUT,
            )
            val newStatus = OpenOrderStatus.PROCESSING
            // Orders are replaced by index with an updated copy.
            for (index in openOrders.indices) {
                val value = openOrders[index]
                if (unprocessedStatuses.contains(value.status)) {
                    openOrders[index] = value.copy(status = newStatus)
                }
            }

            completeDeliveriesUseCase()
                .onCompletion { cause ->
                    // A failed stream ends the attempt with an error and no completion event.
                    if (cause != null) {
                        showError.value = true
                        isCompleting.value = false
                        return@onCompletion
                    }
                    // Any order left unprocessed ends the attempt, so the user can retry without a
                    // completion event being sent.
                    if (!allCompleted) {
                        isCompleting.value = false
                        return@onCompletion
                    }
                    // The route check finishes before the event is emitted, so it is done by the
                    // time observers react.
                    driverRouteRepository()
                    // The flow keeps no replay, so only collectors that are already subscribed
                    // receive this event.
                    _completionEvents.emit(true)
                }
                .catch { e ->
                    SentryLogcatAdapter.e("OpenOrdersViewModel", "Error completing deliveries", e)
                }
                .collect { order ->
                    if (unprocessedStatuses.contains(order.status)) {
                        allCompleted = false
                    }
                    // Each emitted order replaces its entry by id, so later emissions overwrite
                    // earlier statuses.
                    order.upsertOrder()
                }
        }
    }
}
