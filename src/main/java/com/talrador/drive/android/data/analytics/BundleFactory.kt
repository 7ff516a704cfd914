package com.talrador.drive.android.data.analytics

import io.sentry.android.core.SentryLogcatAdapter

/**
 * Error reporting shared by the data layer's repositories: one line in the error log under the
 * caller's tag.
 */
object BundleFactory {

    fun logError(message: String, errorMessage: String?, tag: String) {
        SentryLogcatAdapter.e(tag, message + errorMessage.orEmpty())
    }
}
