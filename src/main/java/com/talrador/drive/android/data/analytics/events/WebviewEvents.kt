/*
 * Groups named events and action events into one collection.
 */
package com.talrador.drive.android.data.analytics.events

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Either list may be null, which is distinct from empty.
 */
@KSerializable
data class WebviewEvents(
    val names: List<NamedEvents>?,
    val actions: List<EventActions>?,
) : Serializable
