/*
 * Root singleton Dagger component that injects the application and, through the activity and
 * service binding modules, hands out subcomponents for activities, services and receivers. The
 * builder binds the Application instance, which AppModule exposes as Context to the rest of the
 * graph. Modules can be passed to the builder. Dagger creates any module that is not passed if it
 * has a no-arg constructor, and build() fails for a needed module that it cannot create.
 */
package com.talrador.drive.android.app.di

import android.app.Application
import com.talrador.drive.android.app.TalradorApplication
import com.talrador.drive.android.app.data.local.NotificationPreferenceModule
import com.talrador.drive.android.app.data.local.PreferenceModule
import com.talrador.drive.android.app.data.local.ProfileModule
import com.talrador.drive.android.app.data.local.RoomModule
import com.talrador.drive.android.app.data.local.RouteModule
import com.talrador.drive.android.app.di.network.NetworkModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * AndroidSupportInjectionModule supplies the injector maps used by support-library fragments. The
 * order of this module list has no effect.
 */
@Singleton
@Component(modules = [
    AppModule::class,
    NetworkModule::class,
    PreferenceModule::class,
    RoomModule::class,
    NotificationPreferenceModule::class,
    LocationModule::class,
    RouteModule::class,
    ProfileModule::class,
    AnalyticsModule::class,
    ActivityBindingModule::class,
    ServiceBindingModule::class,
    WorkerFactoryModule::class,
    AndroidSupportInjectionModule::class])
interface AppComponent : AndroidInjector<TalradorApplication> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun notificationPreferenceModule(notificationPreferenceModule: NotificationPreferenceModule): Builder
        fun preferenceModule(preferenceModule: PreferenceModule): Builder
        fun roomModule(roomModule: RoomModule): Builder
        fun networkModule(networkModule: NetworkModule): Builder
        fun locationModule(locationModule: LocationModule): Builder
        fun routeModule(routeModule: RouteModule): Builder
        fun profileModule(profileModule: ProfileModule): Builder
        fun analyticsModule(analyticsModule: AnalyticsModule): Builder
        fun workerFactoryModule(workerFactoryModule: WorkerFactoryModule): Builder

        fun build(): AppComponent
    }
}
