/*
 * Sends delivery details for each gig id emitted into a flow, running inside the presenter so its
 * repositories, store and view are used directly. For each id it merges stored notes, photo data
 * and any saved IQS photo into one request and posts it. It then posts the receipt image and
 * sender review for the returned gig and saves that gig's events. The trace is stopped only when
 * every step finishes without throwing.
 */
package com.talrador.drive.android.app.home

import android.graphics.BitmapFactory
import com.google.firebase.perf.metrics.Trace
import com.talrador.drive.android.app.utils.FileUtils
import kotlinx.coroutines.flow.FlowCollector

class AddDeliveryDetailsCollector(
    private val presenter: HomePresenter, private val trace: Trace
) : FlowCollector<Int> {
    override suspend fun emit(value: Int): Unit = presenter.run {

        val deliveryNotes = talradorRoomRepository.getDeliveryNotes(value)
        val photoDetails = talradorRoomRepository.getPhotoDetails(value)

        val gigPhotosItemNote = deliveryNotes?.deliveryNotes

        // When items are not visible, the suffix is appended to the stored notes, or to an empty
        // string if none are stored; otherwise the notes pass through unchanged and may be null.
        val deliveryNotesWithItemVisibilityNote = when {
            consolidationStore.areGigPhotosItemsVisible ->
                gigPhotosItemNote
            else -> gigPhotosItemNote.orEmpty() + " (Driver indicated items not within photo)"
        }

        // Falls back to the stored location when there is no current location or it is (0.0, 0.0)
        val gigEventCoordinate = getLocationRepository().currentLocation().run {
            when {
                this == null -> consolidationStore.location
                // A zero latitude on its own keeps the current location, so only exactly (0.0,
                // 0.0) is treated as missing.
                latitude == 0.0 ->
                    when (longitude) {
                        0.0 -> consolidationStore.location
                        else -> this
                    }
                else -> this
            }
        }

        // The gig must already be in the store; a missing one throws here and the request is never
        // sent.
        val currentGigDetail = consolidationStore.getGigDetail(value)!!

        val existingIqsPhotoInStorage = talradorRoomRepository.getIqsPhoto(value)
        val iqsId = existingIqsPhotoInStorage?.iqsId

        // A non-empty saved IQS URL wins. Otherwise, when a photo is required and the stored path
        // is non-blank, the file is decoded and re-saved rotated into the view's cache dir and the
        // result is used. Every other case yields an empty string.
        val imageUrl =
            when (!existingIqsPhotoInStorage?.iqsUrl.isNullOrEmpty()) {
                true ->
                    existingIqsPhotoInStorage?.iqsUrl ?: ""
                else -> when (currentGigDetail.deliveryPhotoRequired) {
                    true ->
                        photoDetails?.filePath?.takeIf {
                            it.isNotBlank()
                        }?.let {
                            FileUtils.saveRotatedImage(
                                BitmapFactory.decodeFile(photoDetails?.filePath),
                                photoDetails?.filePath,
                                view?.hostContext?.cacheDir
                            )
                        }.orEmpty()
                    else -> ""
                }
            }


        // When photoDetails is null, the string templates turn both image coordinates into the
        // text "null" rather than leaving them empty.
        val createTalradorRequestBody = createDeliveryDetailsRequest(
            eventData = gigEventCoordinate,
            photo = imageUrl,
            imageSource = photoDetails?.imageSource,
            imageLatitude = "${photoDetails?.imageLatitude}",
            imageLongitude = "${photoDetails?.imageLongitude}",
            deliveryNotes = deliveryNotesWithItemVisibilityNote,
            iqsId = iqsId,
            iqsMetadata = existingIqsPhotoInStorage
        )

        val updatedGigs = gigWebService.addDeliveryDetails(value, createTalradorRequestBody)
        val gigWebResponse = updatedGigs.activeGig.gigId
        postReceiptImage(gigWebResponse)
        postSenderReview(gigWebResponse)
        consolidationStore.updateGigEvents(value, updatedGigs.activeGig.events)

        trace.stop()
    }
}
