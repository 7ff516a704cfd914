/*
 * Serves the home screen: it forwards everything the PotoRepository emits into one shared event
 * stream, and stateFlow turns the repository's results into the detail states the screen shows. It
 * also holds the system status that the outage banner uses, copying each change into the static
 * state of the dialog fragment classes. When the banner is enabled, the status is polled once a
 * minute while the system is down. Other calls set up or clear the Apollo client, or launch
 * tack-on accept and detail requests whose outcomes come back through the same event stream.
 */
package com.talrador.drive.android.app.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.BaseDialogFragment
import com.talrador.drive.android.app.apollo.ApolloClientController
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.DriverServerStatusResponse
import com.talrador.drive.android.app.data.repositories.PotoRepository
import com.talrador.drive.android.app.data.repositories.SystemStatus
import com.talrador.drive.android.app.data.repositories.SystemStatusRepository
import com.talrador.drive.android.app.data.tokens.SecurityTokensRepository
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.views.BottomSheetDialogFragmentFull
import dagger.hilt.android.lifecycle.HiltViewModel
import api.DriverServerStatusApi
import api.TalradorApi as WebServiceApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for HomeActivity.
 */
@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    private val webService: WebServiceApi,
    private val preferenceStore: DriverPreferences,
    private val apolloClientController: ApolloClientController,
    private val securityTokensRepository: SecurityTokensRepository,
    private val driverServerService: DriverServerStatusApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val systemStatusRepository: SystemStatusRepository,
) : ViewModel() {

    /**
     * Default settings give no replay and no buffer, so an emit waits until each current collector
     * has the value, and a value emitted when nothing is collecting is lost. The type is Any
     * because both repository Results and raw TackOnNotification objects pass through here.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /**
     * Built directly rather than injected, so each ViewModel owns its own repository and that
     * repository lives as long as the ViewModel.
     */
    private val potoRepository = PotoRepository()

    /**
     * The poto repository's results as the states the home screen shows (collected by
     * DetailStateCollector): a success carries its DetailState, an error becomes DetailState.Error.
     */
    val stateFlow: Flow<PotoRepository.DetailState> = events.mapNotNull { event ->
        when (event) {
            is PotoRepository.Result.Success -> event.data as? PotoRepository.DetailState
            is PotoRepository.Result.Error ->
                PotoRepository.DetailState.Error(event.errorState, event.errorString, event.tackOnNotification)
            else -> null
        }
    }

    /**
     * Starts as OPERATIONAL, so no banner shows before the first check.
     */
    private val mutableStatus = MutableStateFlow(SystemStatus.OPERATIONAL)
    val status: StateFlow<SystemStatus> = mutableStatus.asStateFlow()

    init {
        // Forward poto repository events to the activity
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            potoRepository.eventFlow.collect { mutableEvents.emit(it) }
        }
    }

    // MARK: - Status Monitoring State

    private var monitorJob: Job? = null

    // MARK: - Status Management

    private fun updateStatus(status: SystemStatus) {
        // Update companion object state of the dialog fragments
        BaseDialogFragment.updateStatus(status)
        // The fragment classes keep the status in static state, so dialogs created later can read
        // it without observing this ViewModel.
        BottomSheetDialogFragmentFull.setStatus(status)

        // StateFlow skips a value equal to the current one, so repeated OUTAGE updates during
        // polling reach observers only once.
        mutableStatus.update { status }
    }

    // =========================================================================
    /* DRIVER SERVER API =============================================== */
    // =========================================================================

    private suspend fun getDriverServerStatus(): Result<DriverServerStatusResponse> {
        // Runs the network call on the injected dispatcher. runCatching turns any thrown exception
        // into Result.failure, so callers must check the result.
        return withContext(ioDispatcher){
            runCatching {
                driverServerService.getServerStatus()
            }
        }
    }

    // =========================================================================
    // MARK: - Status Monitoring
    // =========================================================================

    fun isSystemOperational() {
        // Only monitor status when outage banner is enabled
        if (!preferenceStore.getOutageBannerEnabled()) {
            // Resets the banner state and returns without cancelling any monitorJob that is
            // already running.
            updateStatus(SystemStatus.OPERATIONAL)
            return
        }

        // Already monitoring — don't start a second poll loop
        if (monitorJob?.isActive == true) return

        // Trace: if the first check is operational, the coroutine ends and the status is left
        // unchanged. If it fails, the status becomes OUTAGE, then the check repeats every minute
        // until one succeeds, which sets RESOLVED and ends the loop. RESOLVED therefore only ever
        // follows an OUTAGE.
        monitorJob = viewModelScope.launch {
            var status = systemStatusRepository.isSystemOperational()
            // While the system is down, check again every minute
            while (!status) {
                updateStatus(SystemStatus.OUTAGE)
                // 60000 ms is one minute.
                delay(60000)
                status = systemStatusRepository.isSystemOperational()

                if(status){
                    updateStatus(SystemStatus.RESOLVED)
                }
            }
        }
    }

    // =========================================================================
    // MARK: - Poto Logic
    // =========================================================================

    fun potoTryAgain(tackOnNotification: FcmListenerService.TackOnNotification) {
        viewModelScope.launch {
            // A null expiration is passed as an empty string. If the expiration is valid, the
            // accept is retried. Otherwise the notification itself is emitted on events, where
            // stateFlow maps it to null and drops it, so only direct collectors of events see it.
            if (potoRepository.parseExpiration(tackOnNotification.expiration ?: "").valid) {
                potoRepository.acceptTackOn(true, tackOnNotification, webService, preferenceStore.getLocation())
            } else {
                viewModelScope.launch {
                    mutableEvents.emit(tackOnNotification)
                }
            }
        }
    }


    // =========================================================================
    // MARK: - Public Functions
    // =========================================================================

    fun updateApolloClient(useGraphQLSockets: Boolean) {
        // If graphql enabled, make sure client connected
        if(useGraphQLSockets && apolloClientController.getApolloClient() == null){
            // Update driver server flags
            viewModelScope.launch {
                // A failed call gives null, and the == true checks then store false for both
                // flags.
                val status = getDriverServerStatus().getOrNull()
                preferenceStore.setDriverServerActiveRoute(status?.available?.activeRouteAvailable == true)
                preferenceStore.setDriverServerActiveSearch(status?.available?.activeSearchAvailable == true)
            }

            // Runs apart from the flag update above, so the two coroutines have no set order.
            // Inside this one, getSsoToken finishes before initApolloClient starts.
            viewModelScope.launch {
                securityTokensRepository.getSsoToken()
                apolloClientController.initApolloClient()
            }

        } else if (!useGraphQLSockets) {
            // If sockets are enabled and a client already exists, neither branch runs and the
            // client is left as it is.
            apolloClientController.clearClient()
        }
    }

    fun acceptTacon(accepted: Boolean, tackOnNotification: FcmListenerService.TackOnNotification) {
        Log.d("poto_test", "acceptTacon($accepted, ${tackOnNotification.routeId})")
        // Runs on Dispatchers.IO, not the injected ioDispatcher. The result comes back as an event
        // through potoRepository.eventFlow.
        viewModelScope.launch(Dispatchers.IO) {
            potoRepository.acceptTackOn(accepted, tackOnNotification, webService, preferenceStore.getLocation())
        }
    }

    /**
     * Clear the system status banner.
     */
    fun markOperational() {
        // Also resets the static status in the dialog fragment classes.
        updateStatus(SystemStatus.OPERATIONAL)
    }

    fun getPotoDetail(
        gigId: String,
        tackOnNotification: FcmListenerService.TackOnNotification,
        preferenceStore: DriverPreferences,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The preferenceStore parameter shadows the injected field, so the caller's instance
            // is the one passed to the repository.
            potoRepository.getTackOnGigDetail(gigId, tackOnNotification, webService, preferenceStore)
        }
    }
}
