/*
 * Models one notification setting as a type-and-category pair that kotlinx.serialization writes
 * with the snake_case names on its enum constants, and that can also pass through Java
 * serialization. The server id is optional, and equality and hashing ignore it, so a preference
 * built locally, such as the companion constants, matches one read back with an id.
 */
package com.talrador.drive.android.data.remote.request.notificationpreference

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPreference(
    val id: Int?,
    val type: Type?,
    val category: Category?
) : java.io.Serializable {

    constructor(type: Type?, category: Category?) : this(null, type, category)

    /**
     * Two preferences with the same type and category are equal whatever their ids, which keeps
     * this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is NotificationPreference
                && type == other.type
                && category == other.category
    }

    override fun hashCode(): Int {
        // A null type or category hashes as 0, so when both are null the result is 31 * 31 = 961.
        var hash = 31
        hash += type.hashCode()
        hash = 31 * hash + category.hashCode()

        return hash
    }

    @Serializable
    enum class Type {
        @SerialName("push_notification") PUSH,
        @SerialName("email") EMAIL,
        @SerialName("sms") SMS
    }

    @Serializable
    enum class Category {
        @SerialName("badges") BADGES,
        @SerialName("comments") COMMENTS,
        @SerialName("gig_updates") GIG_UPDATES,
        @SerialName("promos") PROMOS,
        @SerialName("proximity_alerts") PROXIMITY_ALERT,
        @SerialName("active_gig_trip_alerts") ACTIVE_GIG_TRIP_ALERT,
    }

    companion object {
        val smsGigUpdates = NotificationPreference(
            type = Type.SMS,
            category = Category.GIG_UPDATES
        )

        val pushProximityAlert = NotificationPreference(
            type = Type.PUSH,
            category = Category.PROXIMITY_ALERT
        )
    }
}
