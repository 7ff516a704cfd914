/*
 * Posts a delivery for one gig from a background WorkManager job, using a location and a url value
 * read from the input data. On success it replaces the gig's stored events with the returned ones
 * and outputs their creation times and type names. On error it logs the failure and asks for a
 * retry.
 */
package com.talrador.drive.android.app.workers

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

class DeliveryDetailsWorker(context: Context, workerParams: WorkerParameters) : TalradorRxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        Log.e("Worker", "Creating Work Attempt $runAttemptCount")
        // Absent keys fall back to 0, 0.0 or false, and the url value is null when absent.
        val gigId = inputData.getInt("gig_id", 0)
        val senderId = inputData.getInt("sender_id", 0)
        val lat = inputData.getDouble("lat", 0.0)
        val lng = inputData.getDouble("lng", 0.0)
        val uid = inputData.getString("url")
        val removePhoto = inputData.getBoolean("remove_photo", false)
        val request = buildRequest(LatLng(lat, lng), uid)

        logAttempt(gigId, senderId, uid, runAttemptCount)
        return Single.fromObservable(api.postDelivery(gigId, request)).map { r ->
            recordAttempt(gigId, senderId, uid, runAttemptCount)
            // Both arrays follow the event order, so index i in each describes the same event.
            val IDS: Array<String?> = r.activeGig.events.map { it.createdAt }.toTypedArray()
            val statuses: Array<String?> = r.activeGig.events.map { it.eventType?.name }.toTypedArray()

            val info = listOf(Pair("CREATED_AT", IDS), Pair("EVENT_TYPE", statuses))
            val dataBuilder = Data.Builder()
            info.forEach { dataBuilder.putStringArray(it.first, it.second) }
            // The photo is deleted only after the post succeeds, so a retried attempt can still
            // use it.
            if (removePhoto) deletePhoto(uid)
            // Clearing before saving makes the returned events replace the stored ones instead of
            // adding to them.
            repository.clearEvents(gigId)
            repository.saveEvents(gigId, r.activeGig.events)
            Result.success(dataBuilder.build())
        }.onErrorReturn { t ->
            Log.e("Worker", t.message ?: "No Message")
            logFailure(gigId, senderId, uid, runAttemptCount, t.localizedMessage ?: t.toString())
            // Give up once 20 attempts have been made
            if (runAttemptCount > 19) Result.failure() else Result.retry()
        }
    }
}
