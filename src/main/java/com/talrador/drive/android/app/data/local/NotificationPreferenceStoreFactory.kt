/*
 * Creates a NotificationPreferenceStore for the given web service, always starting from a fresh,
 * empty preference list.
 */
package com.talrador.drive.android.app.data.local

import api.TalradorApi as WebService

class NotificationPreferenceStoreFactory {
    fun createPreferenceStore(webService: WebService): NotificationPreferenceStore {
        return NotificationPreferenceStore(
            webService = webService,
            preferences = ArrayList()
        )
    }
}
