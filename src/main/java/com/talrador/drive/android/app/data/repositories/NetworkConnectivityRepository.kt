/*
 * Tracks whether the device has a usable network and exposes it as a StateFlow of Boolean. The
 * constructor seeds the flow from the active network's capabilities. After register(), each
 * connectivity broadcast reruns that same check, and refreshConnected() lets callers poll it on
 * demand. cleanup() unregisters the receiver and tolerates a call without a prior register().
 * hasSignal() stands apart from the flow, reading the cellular level and Wi-Fi RSSI directly.
 */
package com.talrador.drive.android.app.data.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository for monitoring network connectivity and signal status
 */
class NetworkConnectivityRepository(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
    private val wifiManager: WifiManager
) {
    companion object {
        private const val TAG = "NetworkConnectivityRepository"
    }

    /**
     * The false seed is replaced in init before the constructor returns, so readers only see false
     * when no qualifying network is active.
     */
    private val _networkState = MutableStateFlow(false)
    val networkState: StateFlow<Boolean> = _networkState

    /**
     * Only the connectivity action is acted on; the intent's extras are ignored and the state is
     * recomputed from ConnectivityManager each time.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                setConnected(isNetworkActive())
            }
        }
    }

    init {
        setConnected(isNetworkActive())
    }

    fun register() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkReceiver, filter)
    }

    fun cleanup() {
        Log.d(TAG, "Cleaning up NetworkConnectivityRepository")
        try {
            // Unregistering a receiver that was never registered, or was already removed, throws
            // IllegalArgumentException; it is logged and swallowed so cleanup() can safely run
            // more than once.
            context.unregisterReceiver(networkReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
            Log.e(TAG, "Receiver was not registered: ${e.message}")
        }
    }

    /**
     * Refresh network connectivity state
     */
    fun refreshConnected(): Boolean {
        val connected = isNetworkActive()
        // A StateFlow already drops equal values, so this check mainly skips the "changed" log
        // line; the fresh value is returned either way.
        if (connected != _networkState.value) {
            setConnected(connected)
        }
        return connected
    }

    /**
     * Check if the device has a cellular or Wi-Fi signal
     */
    fun hasSignal(): Boolean {
        // Cellular level runs 0..4 with 0 meaning none or unknown, so it counts only above 0.
        // For Wi-Fi, -100 stands in when nothing is reported; RSSI counts only above -100.
        val cellularSignal = telephonyManager.signalStrength?.level ?: 0
        val wifiSignal = wifiManager.connectionInfo?.rssi ?: -100
        return cellularSignal > 0 || wifiSignal > -100
    }

    private fun setConnected(connected: Boolean) {
        Log.d(TAG, "Network connectivity changed: $connected")
        _networkState.update { connected }
    }

    private fun isNetworkActive(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Any single match is enough, so a Wi-Fi network lacking the internet capability still
        // counts as connected through the transport checks.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }
}
