/*
 * Builds the initial subscription headers from the stored sign-in token and decides whether a
 * closed WebSocket subscription is retried.
 */
package com.talrador.drive.android.data.apollo

import android.content.SharedPreferences
import com.talrador.drive.android.app.exceptions.WebSocketReconnectException
import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun initialSubscriptionHeaders(sharedPreferences: SharedPreferences): Map<String, Any> {
    val accessToken = sharedPreferences.getString("Preferences.SsoToken", null) ?: ""
    return mapOf("X-Sign-In-Token" to accessToken)
}

internal suspend fun shouldReattemptSubscription(e: Throwable, attempt: Long): Boolean {
    SentryLogcatAdapter.d("ApolloClientController", "WebSocket closed with error: $e, attempt: $attempt. Reattempting")
    // A WebSocketReconnectException is always retried, while other errors are retried only while
    // attempt is below 3.
    return e is WebSocketReconnectException || attempt < 3
}
