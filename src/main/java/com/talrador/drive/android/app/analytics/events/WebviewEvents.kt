/*
 * Groups named events and action events; either list may be null.
 */
package com.talrador.drive.android.app.analytics.events

import kotlinx.serialization.Serializable

@Serializable
data class WebviewEvents(
    val names: List<NamedEvents>?,
    val actions: List<EventActions>?
) : java.io.Serializable
