/*
 * Lets WorkManager create workers that need app services. WorkManager calls createWorker with a
 * class name. The factory instantiates that class reflectively and, for TalradorRxWorker
 * subclasses, fills in five dependencies after construction. The constructor fields are the
 * singletons WorkerFactoryModule passes in, shared by every worker built here.
 */
package com.talrador.drive.android.app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.workers.TalradorRxWorker

/**
 * WorkManager factory that builds workers by reflection, then hands TalradorRxWorker instances their
 * dependencies through setters.
 */
class DaggerWorkerFactory(private val webService: WebService,
                          private val preferenceStore: PreferenceStore,
                          private val talradorRoomRepository: TalradorRoomRepository,
                          private var profileStore: ProfileStore,
                          private var analyticsManager: AnalyticsManager) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // The class must extend RxWorker and declare a constructor taking Context and the
        // parameters' runtime class. Unknown or non-RxWorker classes return null for default fallback.
        val workerConstructor = try {
            // A class with the right name but no matching constructor throws
            // NoSuchMethodException, which is not caught here and propagates to the caller.
            Class.forName(workerClassName)
                    .asSubclass(RxWorker::class.java)
                    .getDeclaredConstructor(
                            Context::class.java,
                            workerParameters.javaClass
                    )
        } catch (e: ClassNotFoundException) {
            return null
        } catch (e: ClassCastException) {
            return null
        }

        // If the worker's constructor throws, newInstance wraps the failure in
        // InvocationTargetException, which also propagates.
        val worker = workerConstructor.newInstance(appContext, workerParameters)

        // The fields are set after construction, so a TalradorRxWorker cannot read them in its
        // constructor or initializers. They are in place before the worker is returned to
        // WorkManager.
        if (worker is TalradorRxWorker) {
            worker.webService = webService
            worker.preferenceStore = preferenceStore
            worker.talradorRoomRepository = talradorRoomRepository
            worker.profileStore = profileStore
            worker.analyticsManager = analyticsManager
        }

        return worker
    }

}
