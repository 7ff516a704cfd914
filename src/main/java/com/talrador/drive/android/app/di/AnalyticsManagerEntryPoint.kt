package com.talrador.drive.android.app.di

import com.talrador.drive.android.app.analytics.AnalyticsManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The singleton component's one AnalyticsManager, handed to the dagger.android graph
 * ([AnalyticsModule]), so the worker factory and the screens share it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsManagerEntryPoint {
    fun analyticsManager(): AnalyticsManager
}
