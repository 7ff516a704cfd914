/*
 * Stand-in for the FingerprintJS Android library (served only from a repository this build cannot
 * reach): the device fingerprint the app sends as its Device-UID. Only the members the app calls.
 */
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.concurrent.Executors

class Fingerprinter internal constructor(private val context: Context) {

    enum class Version { V_1, V_2, V_3, V_4, V_5 }

    /**
     * Hashes the device's hardware and build properties (and, from V_3 on, its screen and Android id)
     * with SHA-256 and hands the hex string to [listener] on a worker thread. The same device gives
     * the same value on every call.
     */
    fun getFingerprint(version: Version, listener: (String) -> Unit) {
        worker.execute { listener(fingerprint(version)) }
    }

    @SuppressLint("HardwareIds")
    private fun fingerprint(version: Version): String {
        val signals = mutableListOf(
            Build.MANUFACTURER, Build.MODEL, Build.BRAND, Build.DEVICE, Build.PRODUCT,
            Build.HARDWARE, Build.BOARD, Build.SUPPORTED_ABIS.joinToString(","),
        )
        if (version >= Version.V_3) {
            val metrics = context.resources.displayMetrics
            signals += "${metrics.widthPixels}x${metrics.heightPixels}@${metrics.densityDpi}"
            signals += Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(signals.joinToString("|").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "fingerprinter").apply { isDaemon = true } }
    }
}
