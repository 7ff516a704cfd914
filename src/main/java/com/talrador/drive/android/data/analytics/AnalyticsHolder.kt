package com.talrador.drive.android.data.analytics

import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.data.remote.request.analytics.TalradorAnalyticsBody

/**
 * The analytics handles of the data layer's repositories: the event logger (absent when analytics
 * is not set up) and the gig-performance events.
 */
class AnalyticsHolder(analyticsManager: AnalyticsManager?) {

    internal val analyticsLogger: EventLogger? = analyticsManager?.let(::EventLogger)

    private val performGigAnalytics = PerformGigAnalytics(analyticsManager)

    fun trackPhotoUpload(gigIds: String, consolidationIds: String, time: String) =
        performGigAnalytics.logPhotoUploadSuccess(gigIds, consolidationIds, time)

    private var talradorAnalytics: AnalyticsLogger? = null

    // The handle of the view models that send their events to the app's own analytics service.
    constructor(analyticsLogger: AnalyticsLogger) : this(null as AnalyticsManager?) {
        talradorAnalytics = analyticsLogger
    }

    // The open-orders (low connection) sheet was shown: how many orders, their ids and positions, and who opened it.
    suspend fun logLowConnectionViewBottomSheet(size: Int, ids: String, position: List<Int>, source: String) {
        talradorAnalytics?.sendTalradorEvent(
            TalradorAnalyticsBody(
                eventName = "performGigLowConnectionViewBottomSheet",
                eventValues = hashMapOf("size" to size, "ids" to ids, "position" to position, "source" to source),
            )
        )
    }

    fun trackGigStarted(gigId: Int) = performGigAnalytics.logStartGig(gigId)

    fun trackStartCardViewed(gigId: Int) = performGigAnalytics.logViewStartGigScreen(gigId)

    fun putBlockProperties(properties: HashMap<String, Any>, blockInfo: Map<String, Any>) = properties.putAll(blockInfo)

    // A gig-performance event with the gig (or block) id and its breadcrumbs as properties.
    fun trackGigEvent(eventTitle: String, gigId: Int, breadcrumbs: Map<String, Any>) =
        analyticsLogger?.logEvent(eventTitle, emptyList(), listOf(Manager.FIREBASE, Manager.TALRADOR), breadcrumbs + ("gig_id" to gigId))
}
