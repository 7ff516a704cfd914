/*
 * Provides app-wide location objects, each created once per AppComponent from the application
 * Context.
 */
package com.talrador.drive.android.app.di

import android.content.Context
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.talrador.drive.android.app.data.local.LocationStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocationModule {

    @Singleton
    @Provides
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    @Singleton
    fun provideGoogleApiClient(context: Context): GoogleApiClient {
        // build() returns an unconnected client, and GoogleApiClient requires connect() before its
        // APIs can be used.
        return GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build()
    }

    @Singleton
    @Provides
    fun provideLocationStore(): LocationStore {
        // A single instance is shared by every class that injects LocationStore, including the
        // analytics provider.
        return LocationStore()
    }
}
