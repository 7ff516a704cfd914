package com.talrador.drive.android.app.service

import android.os.Looper
import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.TalradorApplication
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.workers.DeliveryDetailsWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * A delivery's details handed to WorkManager after the app's start (its worker factory builds the
 * worker): offline the post fails and the work is retried; once online the retry posts the details
 * with the session's token and the returned events come out of the work.
 */
@RunWith(PhoneTestRunner::class)
class DeliveryDetailsWorkerTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun deliveryDetailsArePostedWithRetries() {
        // WorkManager runs its work in the app's own (default) process only
        val app = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        run.start()
        val work = OneTimeWorkRequestBuilder<DeliveryDetailsWorker>()
            .setInputData(workDataOf("gig_id" to 4711, "sender_id" to 7, "lat" to 39.78, "lng" to -89.65))
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        workManager.enqueue(work)
        fun info() = workManager.getWorkInfoById(work.id).get()!!

        // the phone has no network yet: the attempt fails and is to be retried
        run.await("the retry") { info().runAttemptCount == 1 && info().state == WorkInfo.State.ENQUEUED }
        assertFalse(run.backend.requests().any { it.endsWith("/add_delivery_details") })

        phoneOnline()
        val end = System.currentTimeMillis() + 30_000
        while (info().state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info().state)
        val events = run.backend.gigEvents(4711)
        assertEquals(1, events.size())
        assertEquals("delivery_details_added", events[0].asJsonObject["event_type"].asString)
        assertEquals(39.78, events[0].asJsonObject["location"].asJsonObject["latitude"].asString.toDouble(), 1e-9)
        assertEquals(listOf(events[0].asJsonObject["created_at"].asString), info().outputData.getStringArray("CREATED_AT")!!.toList())
    }

    /** The twentieth failed retry gives up (the worker's limit): the work fails instead of being retried again. */
    @Test
    fun deliveryDetailsGiveUpAfterTwentyAttempts() {
        val app = RuntimeEnvironment.getApplication() as TalradorApplication
        val work = WorkManagerImpl.getInstance(app)
        val tasks = work.workTaskExecutor
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf("gig_id" to 4711, "lat" to 39.78, "lng" to -89.65), emptyList(),
            WorkerParameters.RuntimeExtras(), 20, 0, Executors.newSingleThreadExecutor(), Dispatchers.Default, tasks, app.workerFactory,
            WorkProgressUpdater(work.workDatabase, tasks), WorkForegroundUpdater(work.workDatabase, work.processor, tasks))
        val worker = app.workerFactory.createWorker(app, DeliveryDetailsWorker::class.java.name, parameters) as DeliveryDetailsWorker
        // offline: the post fails
        assertEquals(ListenableWorker.Result.failure(), worker.createWork().blockingGet())
    }
}
