package com.talrador.drive.android.app.apollo

import android.util.Log
import com.talrador.drive.android.app.data.local.DriverPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ApolloRouteRepository(
    private val apolloClientController: ApolloClientController,
    private val preferenceStore: DriverPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher),
) : ApolloRepository(apolloClientController) {

    private val mutableState = MutableStateFlow<ApolloState?>(null)

    private val state = mutableState.asStateFlow()

    private val mutableEvents = MutableStateFlow<ApolloEvent?>(null)

    private val events = mutableEvents.asStateFlow()

    private var subscriptionJob: Job? = null

    /**
     * The job is cancelled and then nulled, so calling this twice does nothing extra. A later
     * onClientReady then starts without a leftover job.
     */
    override fun onClientClosed() {
        Log.d("ApolloRouteRepository", "Clearing subscriptions for ApolloRouteRepository")
        subscriptionJob?.cancel()
        subscriptionJob = null
    }

    override fun onClientReady() {
    }
}
