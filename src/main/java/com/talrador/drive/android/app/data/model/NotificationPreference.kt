/*
 * Models a notification preference as a delivery type plus a category, both nullable and
 * serialized by their SerialName strings. The companion holds two presets with no id. Because
 * equality ignores id, a preset compares equal to any record with the same type and category,
 * whatever id that record carries.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPreference(
    val id: Int?,
    val type: Type?,
    val category: Category?
) : java.io.Serializable  {

    companion object {
        val gigUpdatesSmsOptOut = NotificationPreference(
            id = null,
            type = Type.SMS,
            category = Category.GIG_UPDATES
        )

        val proximityAlertOptOut = NotificationPreference(
            id = null,
            type = Type.PUSH,
            category = Category.PROXIMITY_ALERT
        )
    }

    // Equality and hashing ignore id; only type and category matter.
    override fun equals(other: Any?): Boolean {
        return if (other is NotificationPreference) {
            this.type == other.type && this.category == other.category
        } else false
    }

    override fun hashCode(): Int {
        var hash = 1
        // Only type and category feed the hash, which keeps it consistent with equals; a null
        // field adds 0, so a preference with both fields null hashes to 1*31 = 31, then 31*31 =
        // 961.
        hash = hash * 31 + (this.type?.hashCode() ?: 0)
        hash = hash * 31 + (this.category?.hashCode() ?: 0)
        return hash
    }

    @Serializable
    enum class Type {
        /**
         * The wire name differs from the constant here: PUSH is read and written as
         * push_notification.
         */
        @SerialName("push_notification")
        PUSH,
        @SerialName("email")
        EMAIL,
        @SerialName("sms")
        SMS
    }

    @Serializable
    enum class Category {
        @SerialName("badges")
        BADGES,
        @SerialName("comments")
        COMMENTS,
        @SerialName("gig_updates")
        GIG_UPDATES,
        @SerialName("promos")
        PROMOS,
        @SerialName("proximity_alerts")
        PROXIMITY_ALERT,
        @SerialName("active_gig_trip_alerts")
        ACTIVE_GIG_TRIP_ALERT
    }
}
