/*
 * Stand-in for the FingerprintJS Android library's factory (see Fingerprinter.kt).
 */
package com.fingerprintjs.android.fingerprint

import android.content.Context

object FingerprinterFactory {

    /** One fingerprinter per application, whatever context it is asked with. */
    @JvmStatic
    fun create(context: Context): Fingerprinter = instance ?: synchronized(this) {
        instance ?: Fingerprinter(context.applicationContext ?: context).also { instance = it }
    }

    @Volatile
    private var instance: Fingerprinter? = null
}
