package com.talrador.drive.android.data.analytics

import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.analytics.AnalyticsManager

/**
 * The analytics handles of the data layer's repositories: the event logger (absent when analytics
 * is not set up) and the gig-performance events.
 */
class AnalyticsHolder(analyticsManager: AnalyticsManager?) {

    internal val analyticsLogger: EventLogger? = analyticsManager?.let(::EventLogger)

    private val performGigAnalytics = PerformGigAnalytics(analyticsManager)

    fun trackPhotoUpload(gigIds: String, consolidationIds: String, time: String) =
        performGigAnalytics.logPhotoUploadSuccess(gigIds, consolidationIds, time)
}
