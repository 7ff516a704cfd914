/*
 * Supplies the WorkManager WorkerFactory as a singleton built from five graph dependencies. Custom
 * workers can then receive the web service, stores, repository and analytics manager.
 */
package com.talrador.drive.android.app.di

import androidx.work.WorkerFactory
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.remote.service.WebService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WorkerFactoryModule {

    @Singleton
    @Provides
    fun workerFactory(webService: WebService,
                      preferenceStore: PreferenceStore,
                      talradorRoomRepository: TalradorRoomRepository,
                      profileStore: ProfileStore,
                      analyticsManager: AnalyticsManager): WorkerFactory {
        // The factory takes effect only if WorkManager is initialized with it; otherwise
        // WorkManager uses its default factory.
        return DaggerWorkerFactory(webService, preferenceStore, talradorRoomRepository, profileStore, analyticsManager)
    }
}
