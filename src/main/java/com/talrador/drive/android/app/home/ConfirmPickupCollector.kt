/*
 * Confirms pickup for each indexed gig the flow emits; the index itself is never read. It first
 * posts any missing enroute or arrived event and logs analytics with the distance to the pickup
 * point. It then builds a confirmation request from the locally stored photo, barcodes and current
 * location and sends it. After the server answers, the photo's local copy is cleaned up on the
 * main thread and the gig's events and images go into the consolidation store. Stop data and the
 * local notification are then cleared, and the trace passed in is stopped.
 */
package com.talrador.drive.android.app.home

import app.analytics.events.PerformGigAnalytics as GigAnalytics
import android.graphics.BitmapFactory
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import com.talrador.drive.android.app.data.local.PhotoDetails
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.remote.model.GigEventsResponse
import com.talrador.drive.android.app.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

internal class ConfirmPickupCollector(
    val presenter: HomePresenter,
    val time: DateTime,
    val includePhoto: Boolean,
    val trace: Trace
) : FlowCollector<IndexedValue<GigDetail>> {
    override suspend fun emit(value: IndexedValue<GigDetail>) {
        var gig = value.value
        //record a custom trace
        val flatMapTestTrace = Firebase.performance.newTrace("webservice_confirmPickup_flatMap")
        flatMapTestTrace.start()
        // This is only used for analytics and records whether NEAR_PICKUP was already reached.
        val nearLocation = gig.hasEvent(com.talrador.drive.android.app.data.model.EventType.NEAR_PICKUP)
        // The distance stays 0 when there is no last known location, so analytics then reports
        // zero distance.
        var distanceFromActualDestination: Float = 0F
        if (presenter.locationTracker.lastKnownLocation != null) {
            val currentLocation = presenter.locationTracker.lastKnownLocation!!
            val pickupAddress = gig.pickupLocation
            val currentBasicLocation = BasicLocation(
                currentLocation.latitude,
                currentLocation.longitude
            )
            val pickupLocation = BasicLocation(
                pickupAddress.latitude,
                pickupAddress.longitude
            )
            distanceFromActualDestination = currentBasicLocation.distanceTo(pickupLocation)
        }

        // Each earlier stage is posted only if the gig lacks that event, enroute before arrival,
        // and both before confirmPickup below. The arrival uses the collector's time, not the
        // current time.
        if (!gig.hasEvent(EventType.ENROUTE_TO_PICKUP)) {
            presenter.postEnrouteToPickup(listOf(gig.id))
        }
        if (!gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
            presenter.postArrivedAtPickup(listOf(gig.id), false, arrivedAt = time)
        }
        GigAnalytics(presenter.analyticsProvider).logCompletePickup(gig.id, nearLocation, distanceFromActualDestination)
        //fetch the pickup photo path, image source and scanned barcodes from the database
        var photoFilePath = ""
        val photoRowData = presenter.talradorRoomRepository.getPhotoDetails(gig.id)
        // The photo is rotated and saved to the cache directory only when a non-blank path exists
        // and the view's context is available; otherwise the path sent stays empty.
        if (photoRowData?.filePath.isNullOrBlank().not()) {
            photoFilePath =
                if (presenter.view?.hostContext?.cacheDir != null) {
                    FileUtils.saveRotatedImage(
                        BitmapFactory.decodeFile(photoRowData?.filePath),
                        photoRowData?.filePath,
                        presenter.view?.hostContext?.cacheDir
                    )
                } else ""
        }
        val imgSource = photoRowData?.imageSource
        // Without a photo row these become the text "null", because toString on a null receiver
        // yields that.
        val imageLatitude = photoRowData?.imageLatitude.toString()
        val imageLongitude = photoRowData?.imageLongitude.toString()

        val barcodes = presenter.talradorRoomRepository.getBarcodes(gig.id)
        val scannedNumbers = presenter.loadRouteStops(barcodes, "barcode_scanned")
        val enteredNumbers = presenter.loadRouteStops(barcodes, "barcode_entered")
        val missingLabels = presenter.loadRouteStops(barcodes, "barcode_missing")
        val skippedLabels = presenter.loadRouteStops(barcodes, "barcode_skipped")
        //if entered or missing overlapped with scanned, then remove from the scanned
        for (label in enteredNumbers) {
            if (scannedNumbers.contains(label)) {
                scannedNumbers.remove(label)
            }
        }
        for (label in missingLabels) {
            if (scannedNumbers.contains(label)) {
                scannedNumbers.remove(label)
            }
        }
        val currentLocation = presenter.locationTracker.lastKnownLocation
        val requestBody =
            presenter.buildRequestBody(
                currentLocation = currentLocation,
                gigPhotoBase64 = if (gig.pickupPhotoRequired || includePhoto) photoFilePath else "",
                imageSource = imgSource,
                imageLatitude = imageLatitude,
                imageLongitude = imageLongitude,
                gigInfo = gig.id,
                autoArrived = false,
                scanned = scannedNumbers,
                missing = missingLabels,
                manuallyEntered = enteredNumbers,
                skipped = skippedLabels,
            )

        // This custom trace covers only local preparation and ends before the network call.
        flatMapTestTrace.stop()
        val response: GigEventsResponse = presenter.gigWebService.confirmPickup(gig.id, requestBody)
        // The photo details are looked up by the gig id the server returned, before clearStopData
        // runs below.
        val photoDetails = presenter.talradorRoomRepository.getPhotoDetails(response.activeGig.gigId)
        // The cleanup is switched to the main dispatcher and awaited before the store update
        // continues.
        withContext(Dispatchers.Main) {
            confirmPickupPhotoUpdate(photoDetails, presenter)
        }
        presenter.consolidationStore.updateGigEvents(
            response.activeGig.gigId,
            response.activeGig.events,
            response.activeGig.images,
        )
        presenter.talradorRoomRepository.clearStopData(response.activeGig.gigId)
        presenter.getNotificationManager().cancelNotification(TalradorNotificationManager.LOCAL_NOTIFICATION_ID)
        trace.stop()
    }
}

/** After a confirmed pickup the sent photo's local copy is cleaned up. */
private suspend fun confirmPickupPhotoUpdate(photoDetails: PhotoDetails?, presenter: HomePresenter) {
    // Without photo details there is no local copy to clean up.
    photoDetails ?: return
    CleanupPhotosWork(presenter, photoDetails.url, photoDetails.filePath, "", "").run()
}
