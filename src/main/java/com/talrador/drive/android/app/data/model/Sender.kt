/*
 * Holds a sender's profile fields under snake_case serial names, usable with both kotlinx
 * serialization and java.io.Serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, preferredName and expensesEnabled have defaults and may be missing from input. The
 * other fields must be present, though the nullable ones accept an explicit null.
 */
@Serializable
data class Sender(
    @SerialName("id")
    var id: Int = 0,
    @SerialName("preferred_name")
    var preferredName: String = "",
    @SerialName("name")
    var name: String?,
    @SerialName("avatar_url")
    var avatarUrl: String,
    @SerialName("average_rating")
    var averageRating: Float?,
    @SerialName("rating_count")
    var ratingCount: Int?,
    @SerialName("bio")
    var bio: String?,
    @SerialName("expenses_enabled")
    var expensesEnabled: Boolean = false,
    @SerialName("phone")
    var phone: String?
): java.io.Serializable
