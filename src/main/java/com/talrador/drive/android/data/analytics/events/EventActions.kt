/*
 * Describes an action event with optional category and action, string parameters, and its target
 * platforms.
 */
package com.talrador.drive.android.data.analytics.events

import com.talrador.drive.android.data.analytics.Manager

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Works with both kotlinx serialization and Java Serializable.
 */
@KSerializable
data class EventActions(
    val category: String?,
    val action: String?,
    val parameters: HashMap<String, String>,
    val platforms: List<Manager>,
) : Serializable
