package com.talrador.drive.android.app.apollo

import android.util.Log
import com.talrador.drive.android.app.ActiveRouteSubscription
import com.talrador.drive.android.app.data.local.DriverPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApolloRouteRepository(
    private val apolloClientController: ApolloClientController,
    private val preferenceStore: DriverPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher),
) : ApolloRepository(apolloClientController) {

    private val mutableState = MutableStateFlow<ApolloState?>(null)

    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableStateFlow<ApolloEvent?>(null)

    private val events = mutableEvents.asStateFlow()

    private var subscriptionJob: Job? = null

    /** The gigs the running subscription follows. */
    private var followedGigIds: List<Int>? = null

    /**
     * The job is cancelled and then nulled, so calling this twice does nothing extra. A later
     * onClientReady then starts without a leftover job.
     */
    @Synchronized
    override fun onClientClosed() {
        Log.d("ApolloRouteRepository", "Clearing subscriptions for ApolloRouteRepository")
        subscriptionJob?.cancel()
        subscriptionJob = null
        followedGigIds = null
    }

    /**
     * Follows the stored route's gigs over the socket; each update the server pushes becomes the
     * state. Called again for the same gigs while the subscription runs, it does nothing. Route loads
     * call it from several threads at once: one call at a time, so no subscription is started twice.
     */
    @Synchronized
    override fun onClientReady() {
        val client = apolloClientController.getApolloClient() ?: return
        val gigIds = preferenceStore.driverRoute?.gigIds?.takeIf { it.isNotEmpty() } ?: return
        if (gigIds == followedGigIds && subscriptionJob?.isActive == true) return
        subscriptionJob?.cancel()
        followedGigIds = gigIds
        subscriptionJob = scope.launch {
            client.subscription(ActiveRouteSubscription(gigIds)).toFlow().collect { response ->
                response.data?.activeRoute?.let { mutableState.value = ApolloState(it) }
            }
        }
    }
}
