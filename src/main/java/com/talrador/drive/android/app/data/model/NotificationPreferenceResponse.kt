/*
 * Holds the list decoded from the notification_opt_outs JSON key; it is both kotlinx-serializable
 * and java.io.Serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPreferenceResponse(
    @SerialName("notification_opt_outs")
    var notificationPreferences: List<NotificationPreference>
) : java.io.Serializable
