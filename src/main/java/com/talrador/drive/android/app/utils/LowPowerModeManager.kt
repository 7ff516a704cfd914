/*
 * Copies the system battery saver setting into both the preference store and a state flow.
 * Construction registers a broadcast receiver straight away. Each later system change passes
 * through updateState, which writes the store before updating the flow. A flag on the receiver
 * stops register from adding the receiver twice when it is called again.
 */
package com.talrador.drive.android.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.util.Log
import com.talrador.drive.android.app.data.local.LocalStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Tracks Android's power save mode, stores it in the preference store and exposes it as a state flow.
 */
class LowPowerModeManager(
    private val context: Context,
    private val preferenceStore: LocalStore,
) {

    private val mutableState = MutableStateFlow(false)
    val state = mutableState.asStateFlow()

    /**
     * JvmName gives this function its own JVM name, because the state property already compiles to
     * a getState getter.
     */
    @JvmName("stateOf")
    fun getState() = state

    private val receiver = PowerSaveReceiver()

    init {
        register()
    }

    private fun updateState(powerSaveMode: Boolean) {
        Log.i(TAG, "Power save mode changed: $powerSaveMode")
        preferenceStore.setLowPower(powerSaveMode)
        mutableState.update { powerSaveMode }
    }

    fun register() {
        if (receiver.registered) {
            return
        }

        // The current mode is read before the receiver is added, so collectors and the store start
        // from the real value rather than the flow's initial false.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        updateState(powerManager.isPowerSaveMode)

        val filter = IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        context.registerReceiver(receiver, filter)

        receiver.registered = true
    }

    fun unregister() {
        try {
            context.unregisterReceiver(receiver)
            receiver.registered = false
        } catch (
            e: IllegalArgumentException,
        ) {
            // Receiver not registered, ignore.
            Log.w(TAG, "Receiver was not registered: ${e.message}")
        }
    }

    inner class PowerSaveReceiver : BroadcastReceiver() {

        var registered = false

        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // The broadcast carries no mode value, so the receiver asks PowerManager for the
            // current mode on each change.
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            updateState(powerManager.isPowerSaveMode)
        }
    }

    companion object {
        private const val TAG = "LowPowerModeManager"
    }
}
