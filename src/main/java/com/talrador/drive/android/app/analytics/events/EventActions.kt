/*
 * Describes an analytics event by its category, action, string parameters and the platforms listed
 * for it.
 */
package com.talrador.drive.android.app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager
import kotlinx.serialization.Serializable

/**
 * Serializable both through kotlinx.serialization and java.io.
 */
@Serializable
data class EventActions(
    val category: String?,
    val action: String?,
    val parameters: HashMap<String, String>,
    val platforms: List<AnalyticsManager.Manager>
) : java.io.Serializable
