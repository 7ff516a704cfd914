/*
 * Bridges the analytics manager from the Hilt graph into this Dagger graph, so both graphs hand
 * out the same instance.
 */
package com.talrador.drive.android.app.di

import android.app.Application
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.LocationStore
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.remote.service.AnalyticsWebService
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import javax.inject.Singleton

@Module
class AnalyticsModule {
    @Singleton
    @Provides
    fun provideAnalyticsManager(application: Application, analyticsWebService: AnalyticsWebService, preferenceStore: PreferenceStore, locationStore: LocationStore, profileStore: ProfileStore): AnalyticsManager {
        // The Hilt singleton component (built before this graph) holds the app's AnalyticsManager.
        return EntryPoints.get(application, AnalyticsManagerEntryPoint::class.java).analyticsManager()
    }
}
