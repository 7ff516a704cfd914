/*
 * Stand-in for the FingerprintJS Android SDK's factory (see Fingerprinter.kt): create(Context).
 */
package com.fingerprintjs.android.fingerprint

import android.content.Context

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext ?: context)
}
