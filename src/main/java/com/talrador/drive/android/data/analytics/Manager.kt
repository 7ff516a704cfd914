/*
 * Names the analytics platforms an event can be routed to, each serialized as a lowercase string.
 */
package com.talrador.drive.android.data.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized form comes from the SerialName annotations, whose strings match the constructor
 * values.
 */
@Serializable
enum class Manager(
    platform: String,
) {
    @SerialName("firebase")
    FIREBASE("firebase"),

    @SerialName("braze")
    BRAZE("braze"),

    @SerialName("appsflyer")
    APPSFLYER("appsflyer"),

    @SerialName("talrador")
    TALRADOR("talrador"),
}
