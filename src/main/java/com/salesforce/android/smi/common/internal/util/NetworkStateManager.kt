/*
 * Tracks whether any network with validated internet access is reachable and publishes the result
 * as a StateFlow. A callback flow registers a ConnectivityManager callback while it is collected.
 * It emits a snapshot of the active network first, then a recomputed status each time a network
 * handle becomes available or is lost. The subscribe method collects that flow into mutableStatus,
 * so stateFlow reads Unknown until subscribe is running in some scope. Shared instances come from
 * the companion's SingletonHolder, keyed by Context.
 */
package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Utility for accessing an updated flow of [Network] state.
 */
class NetworkStateManager(context: Context, private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {

    private val logger = Logger.getLogger(tag)
    private val mutableStatus: MutableStateFlow<NetworkConnectivityStatus> = MutableStateFlow(NetworkConnectivityStatus.Unknown)
    val stateFlow: StateFlow<NetworkConnectivityStatus> = mutableStatus.asStateFlow()
    /**
     * Maps each network handle to its last reported availability; lost networks stay in the map as
     * false rather than being removed.
     */
    private val networkStates: MutableMap<Long, Boolean> = mutableMapOf()

    private val statusFlow: Flow<NetworkConnectivityStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                logger.log(Level.INFO, "Network available: ${network.networkHandle}")
                networkStates[network.networkHandle] = true
                // trySend does not suspend the callback thread; it returns a failed result instead
                // of blocking if the channel cannot take the value.
                trySend(computeStatus())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                logger.log(Level.INFO, "Network lost: ${network.networkHandle}")
                networkStates[network.networkHandle] = false
                trySend(computeStatus())
            }
        }

        val request = newRequestBuilder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        // Sent before registering so collectors get a status even if no callback ever fires; this
        // snapshot checks only the internet capability of the active network.
        trySend(refreshStatus())

        connectivityManager.registerNetworkCallback(request, callback)

        // Keeps the producer alive until the collector cancels, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    private fun refreshStatus(): NetworkConnectivityStatus {
        val status = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.let { if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) NetworkConnectivityStatus.Connected else NetworkConnectivityStatus.Offline }
            ?: NetworkConnectivityStatus.Offline

        mutableStatus.value = status
        return status
    }

    /**
     * Connected if any tracked handle is true, e.g. Wi-Fi true and cellular false gives Connected;
     * an empty map or all false gives Offline.
     */
    private fun computeStatus(): NetworkConnectivityStatus =
        when (networkStates.containsValue(true)) {
            true -> NetworkConnectivityStatus.Connected
            false -> NetworkConnectivityStatus.Offline
        }

    val status = statusFlow

    /**
     * Suspends for as long as the collection runs, because collecting a StateFlow never completes
     * on its own.
     */
    suspend fun subscribe(coroutineScope: CoroutineScope) {
        status
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = NetworkConnectivityStatus.Unknown
            )
            .collect { networkConnectivityStatus -> mutableStatus.value = networkConnectivityStatus }
    }

    companion object :
        SingletonHolder<NetworkStateManager, Context>(creator = { NetworkStateManager(it) }) {
        private val tag = NetworkStateManager::class.java.name

        fun newRequestBuilder() = NetworkRequest.Builder()
    }
}
