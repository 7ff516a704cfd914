package com.talrador.drive.android.data.analytics

import android.os.Bundle
import com.talrador.drive.android.app.analytics.AnalyticsManager

/**
 * Logs one named event to the chosen analytics platforms through the app's AnalyticsManager: the
 * bundles go to Firebase, the properties to AppsFlyer and the app's own tracker.
 */
class EventLogger(private val analyticsManager: AnalyticsManager) {

    fun logEvent(
        name: String,
        bundles: List<Bundle>,
        managers: List<Manager>,
        properties: Map<String, Any?> = emptyMap(),
    ) {
        analyticsManager.sendEvent(name, bundles, managers.map { AnalyticsManager.Manager.valueOf(it.name) }, properties)
    }
}
