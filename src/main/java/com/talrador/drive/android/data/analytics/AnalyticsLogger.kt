/*
 * Sends an analytics body through the service, logging completion at debug level and passing any
 * failure's message to u0.d.
 */
package com.talrador.drive.android.data.analytics

import android.util.Log

import com.talrador.drive.android.data.remote.request.analytics.TalradorAnalyticsBody

import io.sentry.android.core.SentryLogcatAdapter

class AnalyticsLogger(
    private val analyticsService: TalradorAnalyticsService,
) {
    suspend fun sendTalradorEvent(body: TalradorAnalyticsBody) {
        // Every failure is caught here, so callers never see an exception; a null message falls
        // back to a fixed text.
        runCatching {
            analyticsService.send(body)
        }.onSuccess {
            Log.d("AnalyticsManager", "Completed suspend")
        }.onFailure { e ->
            SentryLogcatAdapter.d("AnalyticsManager", e.message ?: "Error suspend")
        }
    }
}
