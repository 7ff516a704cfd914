/*
 * Keeps an in-memory list of notification preferences that callers add to, look up by type and
 * category, remove from or replace wholesale. The web service is only stored.
 */
package com.talrador.drive.android.app.data.local

import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.model.NotificationPreference

class NotificationPreferenceStore (
    private var preferences: ArrayList<NotificationPreference>,
    private var webService: WebService
) {
    fun addPreference(preference: NotificationPreference) {
        preferences.add(preference)
    }

    fun clearPreferences() {
        // A new list replaces the old one rather than emptying it, so a list handed to the
        // constructor is left as it was.
        preferences = ArrayList()
    }

    fun findPreference(
        type: NotificationPreference.Type,
        category: NotificationPreference.Category
    ): NotificationPreference? {
        // The scan returns the first entry whose type and category both match. Later duplicates
        // are never reached.
        for (preference in preferences) {
            if (preference.type == type && preference.category == category) {
                return preference
            }
        }
        return null
    }

    fun containsPreference(preference: NotificationPreference): Boolean {
        for (storedPreference in preferences) {
            // Matching relies on NotificationPreference equality, not on identity.
            if (preference == storedPreference) {
                return true
            }
        }
        return false
    }

    fun removePreference(preference: NotificationPreference) {
        if (containsPreference(preference)) {
            // Only the first equal entry is removed. Duplicates stay.
            preferences.remove(preference)
        }
    }

    fun replacePreferences(preferences: List<NotificationPreference>) {
        // The input is copied, so later changes to the caller's list do not reach the store.
        this.preferences = ArrayList(preferences)
    }
}
