/*
 * Dagger module that provides one scoped NotificationPreferenceStore, built from an empty
 * ArrayList and the injected TalradorApi web service.
 */
package com.talrador.drive.android.app.data.local

import api.TalradorApi as WebService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationPreferenceModule {

    @Provides
    @Singleton
    fun provideNotificationPreferenceStore(webService: WebService): NotificationPreferenceStore {
        return NotificationPreferenceStore(ArrayList(), webService)
    }
}
