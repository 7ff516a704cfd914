package com.talrador.drive.android.app

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.braze.Braze
import com.talrador.drive.android.app.analytics.GlideBrazeImageLoader
import com.talrador.drive.android.app.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application. Hilt's singleton component, built and injected by BaseTalradorApplication, runs
 * the screens (their Hilt bases cast to its entry points). The dagger.android graph (di.AppComponent)
 * injects, through TalradorApplication_MembersInjector, the Android injector that the classes still
 * on dagger.android bases use, and the worker factory WorkManager builds its workers with.
 */
@HiltAndroidApp
class TalradorApplication : BaseTalradorApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    override fun onCreate() {
        super.onCreate()
        // FcmListenerService asks the tracker whether a push arrives in the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundTracker)
        // In-app messages and content cards load their images through Glide.
        Braze.getInstance(this).imageLoader = GlideBrazeImageLoader()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
