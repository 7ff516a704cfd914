/*
 * Pairs an event name with the platforms it should be sent to.
 */
package com.talrador.drive.android.data.analytics.events

import com.talrador.drive.android.data.analytics.Manager

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Works with both kotlinx serialization and Java Serializable.
 */
@KSerializable
data class NamedEvents(
    val name: String,
    val platforms: List<Manager>,
) : Serializable
