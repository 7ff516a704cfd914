/*
 * Builds one serializable snapshot of everything a stop screen shows, for both pickup and delivery
 * stops. The suspend entry point getDeliveryViewData reads from the presenter's Room repository
 * and local data source, the StopDetail and the DriverRoute. It calls each private helper in turn
 * and copies the results into DeliveryData. Saved progress of the completion steps goes into a
 * nested ResumeStepsRoomData. A shipment type is worked out for each gig and merged into a single
 * type that picks the stop icon. Only the date and shipment-type helpers switch to
 * Dispatchers.Default; repository reads are called without any withContext.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.local.DeliveryNotes
import com.talrador.drive.android.app.data.local.GigDetail2
import com.talrador.drive.android.app.data.local.IdScanned
import com.talrador.drive.android.app.data.local.PhotoDetails
import com.talrador.drive.android.app.data.local.ReceiptPhoto
import com.talrador.drive.android.app.data.local.Recipient
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.local.Signature
import com.talrador.drive.android.app.data.model.Address
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.ShipmentItemView
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Holds no state of its own, and all work lives in the companion object, so callers use it without
 * an instance.
 */
abstract class DeliveryViewHelper {

    /**
     * Implements java.io.Serializable, so any field added here needs a serializable type too, or
     * serializing the whole object fails at runtime.
     */
    data class DeliveryData(
        val allItemsConfirmed: Boolean,
        val allPhotoCollected: Boolean,
        val allScanCollected: Boolean,
        val dateTime: DateTime?,
        val resourceIcon: Int,
        val shouldShowPickupWindowAlert: Boolean,
        val shouldShowEarlyArrivalAlerts: Boolean,
        val addressLine1: String?,
        val addressLine2: String?,
        val title: String,
        val address: Address?,
        val earliestPickupTime: DateTime?,
        val earlyArrivalTimeLimit: Int,
        val isStarted: Boolean,
        val hasArrived: Boolean,
        val roomData: ResumeStepsRoomData,
        val bagDelivery: ArrayList<String>,
        val iqsErrorMessage: String?,
        val iqsErrorTitle: String?,
        val isIqsProcessing: Boolean?,
        val iqsPhotoId: String?
    ) : Serializable

    /**
     * Saved progress of the stop's completion steps, read back from Room by getResumeStepsData so
     * a screen can resume partly finished steps.
     */
    data class ResumeStepsRoomData(
        val photoUrl: String?,
        val itemsConfirmed: Boolean,
        val recipientIdName: String?,
        val signature: String?,
        val signatureName: String?,
        val notes: String?,
        val deliveryCode: String?,
        val deliveryCodeDisplay: String?,
        val receiptAmount: String?,
        val receiptUrl: String?,
        val feedbackAdded: Boolean
    ) : Serializable

    companion object {
        /**
         * Fetches all necessary delivery data in a structured way.
         * This is the main entry point.
         */
        suspend fun getDeliveryViewData(
            presenter: HomeContract,
            stopDetail: StopDetail,
            driverRoute: DriverRoute
        ): DeliveryData {
            // Only the stop's main gig id is used for the IQS photo lookup, so IQS records stored
            // under the other gigs of the stop are never read.
            val gigId = stopDetail.gig.id
            val repository = presenter.roomRepository

            // Gather all data using existing individual methods
            val iqsData = fetchGigRoomData(gigId, repository)
            // Each helper is awaited before the next one starts, so total latency is the sum of
            // all the repository reads and the computations.
            val allItemsConfirmed = validateStop(presenter, stopDetail)
            val allPhotoCollected = validateStopItems(presenter, stopDetail)
            val allScanCollected = validateStopScans(presenter, stopDetail)
            val dateTime = getDateTime(presenter, stopDetail, driverRoute)
            val resourceIcon = getDeliveryResourceIcon(stopDetail)

            // The same check runs again inside getDeliveryDateTime through getDateTime, and both
            // read the same route stop and gig details.
            val shouldShowPickupWindowAlert = isCloseToPickupWindow(stopDetail, driverRoute, presenter)
            val shouldShowEarlyArrivalAlerts = isEarlyArrivalAlert(stopDetail)

            // The address is fetched three times; when getAddress returns null, both address lines
            // and the address itself are null.
            val addressLine1 = stopDetail.getAddress()?.activeAddressLine1
            val addressLine2 = stopDetail.getAddress()?.activeAddressLine2
            val title = stopDetail.getTitle()
            val address = stopDetail.getAddress()
            val earliestPickupTime = stopDetail.getEarliestPickupTime()
            val earlyArrivalTimeLimit = stopDetail.gig.getEarlyArrivalTimeLimit()
            // Gig details are looked up for every gig id on the route, not just this stop's; a
            // null result is passed to isStarted as an empty list.
            val filteredGigs = presenter.getGigDetails(driverRoute.gigIds)
            val isStarted = driverRoute.isStarted(filteredGigs.orEmpty())
            val hasArrived = stopDetail.hasArrived()

            val resumeStepsRoomData = getResumeStepsData(presenter, stopDetail)
            val bagDelivery = getBatchScanBarcodes(stopDetail, driverRoute)

            // isIqsProcessing compares a possibly null status with "IN_PROGRESS", so it is false,
            // never null, when no IQS record exists, even though the field is declared Boolean?.
            return DeliveryData(
                allItemsConfirmed = allItemsConfirmed,
                allPhotoCollected = allPhotoCollected,
                allScanCollected = allScanCollected,
                dateTime = dateTime,
                resourceIcon = resourceIcon,
                shouldShowPickupWindowAlert = shouldShowPickupWindowAlert,
                shouldShowEarlyArrivalAlerts = shouldShowEarlyArrivalAlerts,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                title = title,
                address = address,
                earliestPickupTime = earliestPickupTime,
                earlyArrivalTimeLimit = earlyArrivalTimeLimit,
                isStarted = isStarted,
                hasArrived = hasArrived,
                roomData = resumeStepsRoomData,
                bagDelivery = bagDelivery,
                iqsErrorMessage = iqsData?.iqsValidationsMessage,
                iqsErrorTitle = iqsData?.iqsValidationTitle,
                isIqsProcessing = iqsData?.iqsStatus == "IN_PROGRESS",
                iqsPhotoId = iqsData?.iqsId
            )
        }

        /**
         * Returns whatever the repository gives for the gig id, including null when no IQS photo
         * is stored.
         */
        private suspend fun fetchGigRoomData(
            gigId: Int,
            roomRepository: TalradorRoomRepository,
        ): PhotoDetails? {
            return roomRepository.getIqsPhoto(gigId)
        }

        /**
         * For each record kind, keeps the first non-null result in gig order and stops querying
         * that kind once it is found. Example: with gigs A and B, where only A has a signature and
         * only B has a photo, the signature comes from A and the photo from B. An empty gig list
         * leaves every field null and itemsConfirmed false.
         */
        private suspend fun getResumeStepsData(
            presenter: HomeContract,
            stopDetail: StopDetail
        ): ResumeStepsRoomData {
            val roomRepository = presenter.roomRepository

            var roomStopData: GigDetail2? = null
            var receiptPhotoDetails: ReceiptPhoto? = null
            var recipientDetails: Recipient? = null
            var photoDetails: PhotoDetails? = null
            var deliveryNotesDetails: DeliveryNotes? = null
            var idScannedDetails: IdScanned? = null
            var signature: Signature? = null

            // The loop always visits every gig, even after all seven records are found, but
            // lookups that are already filled are skipped.
            for (gigDetail in stopDetail.gigDetails) {
                if (roomStopData == null) {
                    roomStopData = roomRepository.getStopData(gigDetail.id)
                }
                if (receiptPhotoDetails == null) {
                    receiptPhotoDetails = roomRepository.getReceiptPhoto(gigDetail.id)
                }
                if (recipientDetails == null) {
                    recipientDetails = roomRepository.getRecipient(gigDetail.id)
                }
                if (photoDetails == null) {
                    photoDetails = roomRepository.getPhotoDetails(gigDetail.id)
                }
                if (deliveryNotesDetails == null) {
                    deliveryNotesDetails = roomRepository.getDeliveryNotes(gigDetail.id)
                }
                if (idScannedDetails == null) {
                    idScannedDetails = roomRepository.getIdScanned(gigDetail.id)
                }
                if (signature == null) {
                    signature = roomRepository.getSignatureDetails(gigDetail.id)
                }
            }

            val deliveredPhotoUrl = photoDetails?.url
            val itemsConfirmed = roomStopData?.itemsConfirmed ?: false
            // The name from the Recipient record wins, and the name from the ID scan is used only
            // when no Recipient record supplies one.
            val recipientIdName =
                recipientDetails?.recipientIdName ?: idScannedDetails?.recipientIdName
            val recipientSignature = signature?.signatureBase64
            // The signer's name from the Signature record takes priority over the recipient name.
            val recipientName = signature?.signatureName ?: recipientDetails?.recipientName
            val deliveredNotes = deliveryNotesDetails?.deliveryNotes
            val deliveryCode = deliveryNotesDetails?.deliveryCode
            val deliveryCodeDisplay = deliveryNotesDetails?.deliveryCodeDisplay
            val receiptAmount = receiptPhotoDetails?.receiptAmount
            val receiptImageUrl = receiptPhotoDetails?.urlPath
            // The active stop key falls back to an empty string, and that key is then used to look
            // up whether the feedback step is complete.
            val driverStopDeliveryNote = presenter.localDataSource.getStopActive() ?: ""
            val isFeedbackAlreadyAdded = presenter.localDataSource.isStopStepComplete(
                "Preferences.Stop.Complete.Feedback", driverStopDeliveryNote
            )
            return ResumeStepsRoomData(
                photoUrl = deliveredPhotoUrl,
                itemsConfirmed = itemsConfirmed,
                recipientIdName = recipientIdName,
                signature = recipientSignature,
                signatureName = recipientName,
                notes = deliveredNotes,
                deliveryCode = deliveryCode,
                deliveryCodeDisplay = deliveryCodeDisplay,
                receiptAmount = receiptAmount,
                receiptUrl = receiptImageUrl,
                feedbackAdded = isFeedbackAlreadyAdded
            )
        }

        /**
         * If PICKUP
         * if pickup (or optional) barcodes are available and a photo is required - PHOTOSCAN
         * if only barcodes are available - SCAN
         * if only a photo is required - PHOTO
         * Otherwise - NONE
         *
         * If DELIVERY the same rules apply to the delivery (or optional) barcodes
         * and the delivery photo requirement.
         */
        private fun getShipmentItemType(
            gigDetail: GigDetail?,
            stopDetail: StopDetail
        ): ShipmentItemView.Type {
            // Optional barcodes count as available for pickup and for delivery whenever the
            // specific list is null or empty. Example: empty pickupBarcodes, optionalBarcodes
            // ["X"] and pickupPhotoRequired true give PHOTOSCAN at a pickup stop.
            var isAvailablePickupBarcodes = false
            var isAvailableDeliveryBarcodes = false
            // A null gigDetail falls back to the stop's own gig, so the type can still be derived
            // for a single-gig stop.
            val currentGig = gigDetail ?: stopDetail.gig
            if (!currentGig.pickupBarcodes.isNullOrEmpty()) {
                isAvailablePickupBarcodes = true
            } else if (!currentGig.optionalBarcodes.isNullOrEmpty()) {
                isAvailablePickupBarcodes = true
            }
            if (!currentGig.deliveryBarcodes.isNullOrEmpty()) {
                isAvailableDeliveryBarcodes = true
            } else if (!currentGig.optionalBarcodes.isNullOrEmpty()) {
                isAvailableDeliveryBarcodes = true
            }
            // The pickup branch reads only the pickup flags and the delivery branch reads only the
            // delivery flags; the four conditions in each branch cover every true and false
            // combination.
            if (stopDetail.isPickup) {
                if (currentGig.pickupPhotoRequired && isAvailablePickupBarcodes) {
                    return ShipmentItemView.Type.PHOTOSCAN
                } else if (currentGig.pickupPhotoRequired && !isAvailablePickupBarcodes) {
                    return ShipmentItemView.Type.PHOTO
                } else if (!currentGig.pickupPhotoRequired && isAvailablePickupBarcodes) {
                    return ShipmentItemView.Type.SCAN
                } else if (!currentGig.pickupPhotoRequired && !isAvailablePickupBarcodes) {
                    return ShipmentItemView.Type.NONE
                }
                return ShipmentItemView.Type.PHOTO
            } else if (!stopDetail.isPickup) {
                if (currentGig.deliveryPhotoRequired && isAvailableDeliveryBarcodes) {
                    return ShipmentItemView.Type.PHOTOSCAN
                } else if (currentGig.deliveryPhotoRequired && !isAvailableDeliveryBarcodes) {
                    return ShipmentItemView.Type.PHOTO
                } else if (!currentGig.deliveryPhotoRequired && isAvailableDeliveryBarcodes) {
                    return ShipmentItemView.Type.SCAN
                } else if (!currentGig.deliveryPhotoRequired && !isAvailableDeliveryBarcodes) {
                    return ShipmentItemView.Type.NONE
                }
                return ShipmentItemView.Type.PHOTO
            }
            return ShipmentItemView.Type.PHOTO
        }

        /**
         * Combines the types of all orders in a stop: PHOTOSCAN if any order needs it
         * or both PHOTO and SCAN occur, otherwise PHOTO, SCAN or NONE
         */
        private suspend fun getShipmentsType(
            listGigDetail: List<GigDetail>,
            stopDetails: StopDetail
        ): ShipmentItemView.Type = withContext(Dispatchers.Default) {
            // Example: types [PHOTO, SCAN, NONE] merge to PHOTOSCAN, [NONE, PHOTO] to PHOTO,
            // [NONE] to NONE, and an empty gig list also yields NONE.
            val shipList = mutableListOf<ShipmentItemView.Type>()
            for (gigDetail in listGigDetail) {
                val type = getShipmentItemType(gigDetail, stopDetails)
                shipList.add(type)
            }
            if (shipList.contains(ShipmentItemView.Type.PHOTOSCAN)) return@withContext ShipmentItemView.Type.PHOTOSCAN
            else if (shipList.contains(ShipmentItemView.Type.PHOTO) && shipList.contains(ShipmentItemView.Type.SCAN)) {
                return@withContext ShipmentItemView.Type.PHOTOSCAN
            } else if (shipList.contains(ShipmentItemView.Type.PHOTO)) return@withContext ShipmentItemView.Type.PHOTO
            else if (shipList.contains(ShipmentItemView.Type.SCAN)) return@withContext ShipmentItemView.Type.SCAN
            return@withContext ShipmentItemView.Type.NONE
        }

        /**
         * A stop that needs any scanning, alone or with photos, gets the first drawable;
         * photo-only stops and stops needing nothing get the second.
         */
        private suspend fun getDeliveryResourceIcon(detail: StopDetail): Int {
            val deliveryData =
                getShipmentsType(detail.gigDetails, detail)
            // drawable resource ids
            val deliveryIcon = when (deliveryData) {
                ShipmentItemView.Type.SCAN, ShipmentItemView.Type.PHOTOSCAN -> 2131231559
                else -> 2131231322
            }
            return deliveryIcon
        }

        private fun getDeliveryDateTime(
            stopDetail: StopDetail,
            driverRoute: DriverRoute,
            presenter: HomeContract
        ): DateTime? {
            // Pickup stops near their window show the earliest gig's pickup window end, which is
            // null if no gig qualifies. Other pickups show the arrive time, and deliveries show
            // the stop's estimated arrival.
            return if (stopDetail.isPickup) {
                if (isCloseToPickupWindow(stopDetail, driverRoute, presenter)) {
                    // Indexes driverRoute.stops by stopDetail.index, so the index must be in range
                    // for the route, or the lookup throws IndexOutOfBoundsException.
                    val gigModel = driverRoute.stops[stopDetail.index]
                        .getEarliestGigDetail(presenter.getGigDetails(stopDetail.getGigIds()))
                    gigModel?.pickupWindowEnd
                } else driverRoute.stops[stopDetail.index]
                    .getArriveTime(presenter.getGigDetails(stopDetail.getGigIds()))
            } else driverRoute.stops[stopDetail.index].estimatedArrivalTime
        }

        /**
         * Moves the date calculation onto Dispatchers.Default; the inferred return type is the
         * DateTime? from getDeliveryDateTime.
         */
        private suspend fun getDateTime(
            presenter: HomeContract,
            stopDetail: StopDetail,
            driverRoute: DriverRoute
        ) = withContext(Dispatchers.Default) {
            getDeliveryDateTime(stopDetail, driverRoute, presenter)
        }

        /**
         * Passes the local data source and the Room repository to ValidationUtils.hasAllItems; the
         * result fills allItemsConfirmed.
         */
        private suspend fun validateStop(presenter: HomeContract, stopDetail: StopDetail): Boolean {
            return ValidationUtils.hasAllItems(
                presenter.localDataSource,
                stopDetail,
                presenter.roomRepository
            )
        }

        /**
         * Returns ValidationUtils.hasAllPhotos for the stop, and the result fills
         * allPhotoCollected.
         */
        private suspend fun validateStopItems(presenter: HomeContract, stopDetail: StopDetail): Boolean {
            return ValidationUtils.hasAllPhotos(stopDetail, presenter.roomRepository)
        }

        /**
         * Returns ValidationUtils.hasAllScans for the stop, and the result fills allScanCollected.
         */
        private suspend fun validateStopScans(presenter: HomeContract, stopDetail: StopDetail): Boolean {
            return ValidationUtils.hasAllScans(stopDetail, presenter.roomRepository)
        }

        /**
         * Collects each gig's requiredBatchScan, skipping null ones through continue, then keeps
         * only the numbers that are keys in the route's batchScans map. A null map gives an empty
         * list, and a number shared by two gigs is kept twice. Example: gigs with "S1", null and
         * "S2", and a map holding only "S2", give ["S2"].
         */
        private fun getBatchScanBarcodes(
            stopDetail: StopDetail,
            driverRoute: DriverRoute
        ): ArrayList<String> {
            val shipmentNumbers = arrayListOf<String>()
            for (gigDetail in stopDetail.gigDetails) {
                shipmentNumbers.add(gigDetail.requiredBatchScan ?: continue)
            }
            val batchScanDetails = arrayListOf<String>()
            for (shipmentNumber in shipmentNumbers) {
                val batchScans = driverRoute.batchScans
                if (batchScans != null && batchScans.containsKey(shipmentNumber)) {
                    batchScanDetails.add(shipmentNumber)
                }
            }
            return batchScanDetails
        }

        /**
         * True while the current time has not passed the earliest pickup time minus the limit in
         * minutes. Example: earliest 10:00 and limit 30 give an allowed time of 9:30, so the
         * result is true at 9:15 and false at 9:45. A limit of -1, or no earliest pickup time,
         * turns the alert off.
         */
        private fun isEarlyArrivalAlert(details: StopDetail): Boolean {
            val gigModel = details.gig
            val earlyArrivalTimeLimit = gigModel.getEarlyArrivalTimeLimit()
            val earliestPickupTime = details.getEarliestPickupTime()
            if (earliestPickupTime == null) return false
            if (earlyArrivalTimeLimit == -1) return false
            val allowedTime = earliestPickupTime.minusMinutes(earlyArrivalTimeLimit)
            return allowedTime == null || !allowedTime.isBeforeNow()
        }

        /**
         * Always false for delivery stops; for pickups it asks the route's matching stop, using
         * this stop's gig details, whether the arrive-by time or the current time is close to the
         * pickup window.
         */
        private fun isCloseToPickupWindow(
            details: StopDetail,
            driverRoute: DriverRoute,
            presenter: HomeContract
        ): Boolean {
            if (details.isPickup) {
                val stop = driverRoute.stops[details.index]
                if (stop.isArriveByOrNowCloseToPickupWindow(
                        presenter.getGigDetails(details.getGigIds())
                    )
                ) {
                    return true
                }
            }
            return false
        }
    }
}
