/*
 * Stand-in for the FingerprintJS Android device-fingerprint SDK (served on JitPack only, not from
 * Maven Central). Written from the app's calls: getFingerprint(Version) { id -> }. The id is derived
 * from what this device reports (ANDROID_ID and build fields), so it is stable per device and run.
 */
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class Fingerprinter internal constructor(private val context: Context) {

    enum class Version { V_1, V_2, V_3, V_4, V_5 }

    @SuppressLint("HardwareIds")
    fun getFingerprint(version: Version, listener: (String) -> Unit) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val source = listOf(version.name, androidId, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT).joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        listener(digest.joinToString("") { "%02x".format(it) })
    }
}
