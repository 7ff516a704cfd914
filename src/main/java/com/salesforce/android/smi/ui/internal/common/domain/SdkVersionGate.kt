package com.salesforce.android.smi.ui.internal.common.domain

import android.os.Build

/**
 * Helper object that picks one of two calls based on the current SDK version.
 */
object SdkVersionGate {

    private val sdkInt = Build.VERSION.SDK_INT

    private var currentSdk = sdkInt

    /**
     * Runs exactly one of the two functions and returns its result unchanged. A minSdk equal to
     * the current SDK counts as supported.
     */
    suspend fun <T> selectBySdk(minSdk: Int, onSupported: suspend () -> T, onUnsupported: suspend () -> T): T {
        return if (currentSdk >= minSdk) onSupported.invoke() else onUnsupported.invoke()
    }
}
