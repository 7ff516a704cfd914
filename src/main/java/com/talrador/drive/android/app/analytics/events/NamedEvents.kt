/*
 * Pairs an analytics event name with the list of platforms given for it.
 */
package com.talrador.drive.android.app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager
import kotlinx.serialization.Serializable

@Serializable
data class NamedEvents(
    val name: String,
    val platforms: List<AnalyticsManager.Manager>
) : java.io.Serializable
