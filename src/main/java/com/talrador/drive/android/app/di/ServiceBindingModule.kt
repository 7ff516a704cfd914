/*
 * Generates Dagger injectors for the app's Android services and broadcast receivers, so they can
 * have members injected from AppComponent. None of these declarations carries a scope or extra
 * modules, so each subcomponent sees only the singleton bindings of the root graph.
 */
package com.talrador.drive.android.app.di

import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver
import com.talrador.drive.android.app.service.ActiveTrackingService
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.service.LocationService
import com.talrador.drive.android.app.service.PassiveTrackingBroadcastReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ServiceBindingModule {

    /**
     * These injectors are used only when the component class calls the dagger.android injection
     * hook, such as AndroidInjection.inject.
     */
    @ContributesAndroidInjector
    internal abstract fun activeTrackingService(): ActiveTrackingService

    @ContributesAndroidInjector
    internal abstract fun locationService(): LocationService

    @ContributesAndroidInjector
    internal abstract fun fcmListenerService(): FcmListenerService

    @ContributesAndroidInjector
    internal abstract fun blockGeofenceBroadcastReceiver(): BlockGeofenceBroadcastReceiver

    @ContributesAndroidInjector
    internal abstract fun talradorNotificationActionReceiver(): TalradorNotificationActionReceiver

    @ContributesAndroidInjector
    internal abstract fun passiveTrackingBroadcastReceiver(): PassiveTrackingBroadcastReceiver
}
