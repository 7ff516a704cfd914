package com.talrador.drive.android.data.local

import com.talrador.drive.android.data.remote.request.notificationpreference.NotificationPreference

/**
 * The driver's notification opt-outs as last fetched or changed, held in memory. Preferences are
 * matched by type and category (NotificationPreference.equals), not by id.
 */
class NotificationPreferenceCache {

    var preferences: ArrayList<NotificationPreference> = ArrayList()

    fun contains(preference: NotificationPreference): Boolean = preferences.contains(preference)
}
