/*
 * Completes a delivery for each gig id a flow emits. It finds the gig detail, reports arrival if
 * needed and logs analytics. It then builds a delivery request from stored signature, ID scan and
 * piece data and sends it to the gig web service. Last, it updates the consolidation store, the
 * notification, the view's progress and the stored stop data. All shared state lives in the
 * presenter and its repositories, and the constructor list only backs up store lookups.
 */
package com.talrador.drive.android.app.home

import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

/**
 * As a flow collector, emit runs once per emitted id, and its suspend steps run in order.
 */
internal class ConfirmDeliveryCollector(
    private val presenter: HomePresenter,
    private val gigs: List<GigDetail>?,
    private val eventTime: DateTime,
    private val analytics: PerformGigAnalytics,
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The store is checked first, then the constructor list; first throws when nothing
        // matches, and !! throws when the list is null.
        val gigDetail = presenter.consolidationStore.getGigDetail(value)
            ?: gigs?.first { it.id == value }!!
        val inGeoFence = gigDetail.hasEvent(EventType.NEAR_DELIVERY)
        // Straight-line distance from the current location to the delivery point, or 0F when no
        // location is known.
        val distanceFromDestination = presenter.getLocationRepository().currentLocation()?.run {
            BasicLocation(
                latitude,
                longitude
            ).distanceTo(
                BasicLocation(
                    gigDetail.deliveryLocation.latitude,
                    gigDetail.deliveryLocation.longitude
                )
            )
        } ?: 0F
        // Report the arrival first when the gig has no 'arrived at delivery' event yet
        if (!gigDetail.hasEvent(EventType.ARRIVED_AT_DELIVERY)) {
            presenter.arrivedAtDeliveryController(listOf(value), arriveBy = eventTime)
        }
        // Holds "base64" when the stored photo has no URL (null or empty), otherwise "url".
        val piecesLeft =
            if (presenter.talradorRoomRepository.getIqsPhoto(value)?.iqsUrl.isNullOrEmpty()) "base64" else "url"
        analytics.logCompleteDelivery(value, inGeoFence, distanceFromDestination, piecesLeft)

        val recipient = presenter.talradorRoomRepository.getRecipient(value)
        val idScanned = presenter.talradorRoomRepository.getIdScanned(value)
        val signatureDetails = presenter.talradorRoomRepository.getSignatureDetails(value)


        val signatureBase64 = signatureDetails?.signatureBase64
        val signatureName = signatureDetails?.signatureName
            ?: recipient?.recipientName
        // The stored scan keeps the name on the ID (no number): it is the name the verification sends.
        val idNumber = idScanned?.recipientIdName
        val idType = idScanned?.idType
        val idDob = idScanned?.birthDate
        val barcodeIdSource = idScanned?.scanMethod
        // With no stored signature details, this becomes the text "null" rather than a null value.
        val signatureImageLatitude = signatureDetails?.signatureImageLatitude.toString()
        val signatureImageLongitude = signatureDetails?.signatureImageLongitude.toString()
        val deliveryPartial = true
        val proofOfDeliveryImageIds = presenter.submitPickup(value)
        val pieceIds = presenter.fetchStackDetails(value)
        val missingPiecesIds = presenter.getBarcodesMissing(value).orEmpty()
        val skippedPieceIds = presenter.getBarcodesSkipped(value).orEmpty()
        // Drops from the proof image ids any id also in the piece or missing lists; for example
        // [a, b, c] less pieces [b] and missing [c] leaves [a]. This needs submitPickup to return
        // a mutable list.
        pieceIds.forEach { if (proofOfDeliveryImageIds.contains(it)) proofOfDeliveryImageIds.remove(it) }
        missingPiecesIds.forEach { if (proofOfDeliveryImageIds.contains(it)) proofOfDeliveryImageIds.remove(it) }
        val deliveryRequest = presenter.buildDeliveryRequest(
            currentLocation = presenter.getLocationRepository().currentLocation(),
            signatureBase64 = signatureBase64,
            signatureLatitude = signatureImageLatitude,
            signatureLongitude = signatureImageLongitude,
            signatureName = signatureName,
            recipientIdType = idType,
            recipientBirthDate = idDob,
            recipientScanMethod = barcodeIdSource,
            recipientIdNumber = idNumber,
            gigId = value,
            deliveryPartial = deliveryPartial,
            proofOfDeliveryImageIds = proofOfDeliveryImageIds,
            missingPieceIds = missingPiecesIds,
            pieceIds = pieceIds,
            skippedPieceIds = skippedPieceIds
        )
        // If this call throws, emit stops here, so the store, notification and stored stop data
        // stay unchanged.
        val eventsResponse = presenter.gigWebService.confirmDelivery(value, deliveryRequest)
        val gig = eventsResponse.activeGig
        val stopGig = presenter.consolidationStore.getGigDetail(gig.gigId)
            ?: gigs?.first { it.id == value }!!
        // Saves the server's events for the returned gig so later hasEvent checks see them.
        presenter.consolidationStore.updateGigEvents(gig.gigId, gig.events)
        presenter.getNotificationManager().cancelNotification(TalradorNotificationManager.LOCAL_NOTIFICATION_ID)
        presenter.view?.run {
            updateProgress(gig.gigId, stopGig.pricing.amountPaidToTalrador.toInt())
        }
        // Clear the active stop type
        presenter.consolidationStore.setStopActive("")
        // Runs last, after the request has been built from the stored recipient, ID and signature
        // records.
        presenter.talradorRoomRepository.removeStopData(gig.gigId)
    }
}
