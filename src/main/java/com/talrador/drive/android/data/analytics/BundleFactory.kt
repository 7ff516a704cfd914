package com.talrador.drive.android.data.analytics

import android.os.Bundle
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Event bundles and error reporting shared by the data layer's repositories (an error is one line
 * in the error log under the caller's tag).
 */
object BundleFactory {

    fun logError(message: String, errorMessage: String?, tag: String) {
        SentryLogcatAdapter.e(tag, message + errorMessage.orEmpty())
    }

    // Builds an event bundle from key/value pairs: create("event_action", "cancelOffer", ...).
    fun create(vararg keyValues: String): Bundle = Bundle().apply {
        for (i in 0 until keyValues.size - 1 step 2) putString(keyValues[i], keyValues[i + 1])
    }
}
