/*
 * Holds a home view, gig analytics and a private shared event flow with no replay; declares no
 * methods.
 */
package com.talrador.drive.android.app.data.repositories

import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.home.HomeView
import kotlinx.coroutines.flow.MutableSharedFlow

class GigEventBridge (
    private val presenter: HomeView,
    private val performGigEvents: PerformGigAnalytics
) {
    private val events = MutableSharedFlow<Any>()
}
