/*
 * Base for the app's RxJava workers: it holds the injected services, wraps the preferences-backed
 * gig-event store, builds location-and-image request bodies, logs each post attempt and removes
 * local photo files. Every helper reads the lateinit fields, so those must be assigned before work
 * starts; api and repository read them again on each access rather than caching them.
 */
package com.talrador.drive.android.app.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.model.StringLatLng
import com.talrador.drive.android.app.data.model.TalradorRequestBody
import com.talrador.drive.android.app.data.remote.service.WebService
import java.io.File

/**
 * Base of the app's RxJava workers. DaggerWorkerFactory builds a worker by reflection and then sets
 * these dependencies, so they are not available in a worker's constructor.
 */
abstract class TalradorRxWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    /**
     * Reading any of these fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webService: WebService

    lateinit var preferenceStore: PreferenceStore

    lateinit var talradorRoomRepository: TalradorRoomRepository

    lateinit var profileStore: ProfileStore

    lateinit var analyticsManager: AnalyticsManager

    protected val api: WebService
        get() = webService

    /** The gig events kept with the stored gig details, which the stop screens read. */
    protected val repository: GigEventRepository
        get() = GigEventRepository(preferenceStore)

    /**
     * A new wrapper is built on every repository access; it holds nothing but the store, so each
     * call writes straight to preferenceStore.
     */
    class GigEventRepository(private val preferenceStore: PreferenceStore) {
        // Clearing writes an empty list for the gig rather than removing its entry.
        fun clearEvents(gigId: Int) = preferenceStore.setGigEvents(gigId, emptyList())

        fun saveEvents(gigId: Int, events: List<GigEvent>) = preferenceStore.setGigEvents(gigId, events)
    }

    protected fun buildRequest(latLng: LatLng, url: String?): TalradorRequestBody =
        TalradorRequestBody(location = StringLatLng(latLng), image = url)

    protected fun logAttempt(gigId: Int, senderId: Int, url: String?, attempt: Int) {
        Log.d(TAG, "gig $gigId sender $senderId url $url: attempt $attempt")
    }

    protected fun recordAttempt(gigId: Int, senderId: Int, url: String?, attempt: Int) {
        Log.d(TAG, "gig $gigId sender $senderId url $url: posted on attempt $attempt")
    }

    protected fun logFailure(gigId: Int, senderId: Int, url: String?, attempt: Int, message: String) {
        Log.e(TAG, "gig $gigId sender $senderId url $url: attempt $attempt failed: $message")
    }

    /** Deletes the local photo file the url names; other urls are left alone. */
    protected fun deletePhoto(url: String?) {
        if (url.isNullOrBlank()) return
        val path = if (url.startsWith("file:")) Uri.parse(url).path else url
        // Only an existing regular file is deleted; a directory or missing path is skipped, and
        // the delete result is ignored.
        path?.let { File(it) }?.takeIf { it.isFile }?.delete()
    }

    companion object {
        const val TAG = "TalradorRxWorker"
    }
}
