package com.salesforce.android.smi.core.internal.data.local

/**
 * Loads SQLCipher's native library, once, before the first encrypted database is built.
 */
internal object DatabaseInitializer {
    @Volatile
    private var loaded = false

    @Synchronized
    fun initialize() {
        if (!loaded) {
            System.loadLibrary("sqlcipher")
            loaded = true
        }
    }
}
