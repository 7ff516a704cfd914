/*
 * Turns the current stop, driver route and block into view-state events for the active-route card
 * and publishes them on one replayed shared flow. The stored stop, route and block are written by
 * setRouteData or updateRouteState, and every builder reads them back from those fields, so one of
 * these must run before any refresh. updateRouteState picks a card: committed capacity, start gig
 * or pickup. The pickup path runs the photo, scan and certification checks, works out the icon and
 * lock states, and emits one UpdateView.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.DateTime

/**
 * Holds mutable route state and is not synchronized, so calls that change or read the fields
 * should not overlap.
 */
class ActiveRouteViewRepository(
    private val presenter: HomeContract,
    private val preferenceStore: DriverPreferences,
    private val json: Json
) {
    // ============================================================================
    // FIELDS (Current route data and state)
    // ============================================================================
    private var stopDetail: StopDetail? = null
    /**
     * A null route is tolerated by countGigs and buildGigSummary through defaults, but
     * getStopsLeft dereferences it with !!.
     */
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var driveState: DriveState = DriveState.WAITING

    // ============================================================================
    // FLOW (Shared event stream for View Actions)
    // ============================================================================

    private val mutableFlow = MutableSharedFlow<Outcome>(replay = 1)
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent Outcome
     * first, so the card can be redrawn after the view is recreated.
     */
    val flow = mutableFlow.asSharedFlow()

    /**
     * Only stores the three values and emits nothing; a later refreshPickupState or
     * showDeliveryState uses them.
     */
    fun setRouteData(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        block: Block?
    ): Unit {
        this.stopDetail = stopDetail
        this.driverRoute = driverRoute
        this.block = block
    }

    /**
     * Recomputes the pickup card with resume set to false; the stop must already be stored,
     * because the checks below use !! on it.
     */
    suspend fun refreshPickupState() {
        resumePickupState(false)
    }

    // ============================================================================
    // PRIVATE HELPERS (Internal logic helpers)
    // ============================================================================

    /**
     * Validates if all items are complete, using the stored preferences.
     */
    private suspend fun validateWithPreferences(): Boolean {
        // Copies the property to a local before !!, so a missing stop throws a
        // NullPointerException here rather than inside ValidationUtils.
        val stopDetail = stopDetail
        return ValidationUtils.hasAllItems(
            preferenceStore = preferenceStore,
            currentStop = stopDetail!!,
            roomRepository = presenter.roomRepository
        )
    }

    /**
     * Validates if all photos have been taken.
     */
    private suspend fun validateStopDetail(): Boolean {
        val stopDetail = stopDetail
        return ValidationUtils.hasAllPhotos(stopDetail!!, presenter.roomRepository)
    }

    /**
     * Validates if all scans have been collected.
     */
    private suspend fun validateGigs(): Boolean {
        val stopDetail = stopDetail
        return ValidationUtils.hasAllScans(stopDetail!!, presenter.roomRepository)
    }

    /**
     * Count the number of gigs/stops.
     */
    private fun countGigs(): Int {
        // Passes an empty id list when no route is stored, so the count comes entirely from
        // presenter.getStopCount.
        return presenter.getStopCount(driverRoute?.gigIds ?: emptyList<Int>())
    }

    /**
     * Returns the correct resource for displaying the photos/scans status.
     */
    private suspend fun getResourceIcon(): Int {
        // Reduces all gigs of the stop to one combined type, then maps each type to a fixed
        // drawable id; NONE and any other value fall to the else id.
        val shipments = getShipmentsType(stopDetail!!.gigDetails)
        // Drawable resource ids
        return when (shipments) {
            com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTOSCAN ->
                2131231137
            com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO ->
                2131231139
            com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN ->
                2131231559
            else ->
                2131231322
        }
    }

    /**
     * Uses the given gig detail, or the stop's own gig when it is null. Optional barcodes count
     * toward both the pickup and the delivery scan. Example: a pickup stop with
     * pickupPhotoRequired true, empty pickupBarcodes and one optional barcode gives requiresScan
     * true, so the result is PHOTOSCAN.
     */
    private fun determineShipmentType(
        gigDetail: GigDetail?,
        stopDetail: StopDetail
    ): com.talrador.drive.android.app.views.ShipmentItemView.Type {
        val gig: GigDetail = gigDetail ?: stopDetail.gig
        val requiresScan = gig.pickupBarcodes?.isNotEmpty() == true ||
                gig.optionalBarcodes?.isNotEmpty() == true
        val requiresDeliveryScan = gig.deliveryBarcodes?.isNotEmpty() == true ||
                gig.optionalBarcodes?.isNotEmpty() == true

        if (stopDetail.isPickup) {
            if (gig.pickupPhotoRequired && requiresScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTOSCAN
            } else if (gig.pickupPhotoRequired && !requiresScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
            } else if (!gig.pickupPhotoRequired && requiresScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN
            } else if (!gig.pickupPhotoRequired && !requiresScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.NONE
            }
            return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
        }

        if (!stopDetail.isPickup) {
            if (gig.deliveryPhotoRequired && requiresDeliveryScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTOSCAN
            } else if (gig.deliveryPhotoRequired && !requiresDeliveryScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
            } else if (!gig.deliveryPhotoRequired && requiresDeliveryScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN
            } else if (!gig.deliveryPhotoRequired && !requiresDeliveryScan) {
                return com.talrador.drive.android.app.views.ShipmentItemView.Type.NONE
            }
            return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
        }

        return com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
    }

    /**
     * Returns the type of shipment based on the gig for the current stop.
     */
    private suspend fun getShipmentsType(
        gigDetails: List<GigDetail>
    ): com.talrador.drive.android.app.views.ShipmentItemView.Type =
        withContext(Dispatchers.Default) {
            // Each gig is typed on its own, then the list is merged. For example, [PHOTO, SCAN]
            // gives PHOTOSCAN, [PHOTO, NONE] gives PHOTO, and an empty list gives NONE.
            val types = gigDetails.map { determineShipmentType(it, stopDetail!!) }

            when {
                types.contains(com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTOSCAN) ||
                        (types.contains(com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO) &&
                                types.contains(com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN)) ->
                    com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTOSCAN
                types.contains(com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO) ->
                    com.talrador.drive.android.app.views.ShipmentItemView.Type.PHOTO
                types.contains(com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN) ->
                    com.talrador.drive.android.app.views.ShipmentItemView.Type.SCAN
                else ->
                    com.talrador.drive.android.app.views.ShipmentItemView.Type.NONE
            }
        }

    /**
     * Returns null when no stop is stored, and resumeStartGigState then treats the start time as
     * not passed.
     */
    private suspend fun getStartTime(): DateTime? = withContext(Dispatchers.Default) {
        stopDetail?.getStartTime()
    }

    /**
     * Builds the heading text. Senders are de-duplicated by preferred name in first-seen order.
     * When the route or its consolidationIds is null, numDrivable defaults to 1.
     */
    private suspend fun buildGigSummary(): String {
        val gigSenders = stopDetail!!.gigDetails.map {
            it.sender.preferredName
        }.toSet()

        val numDrivable = driverRoute?.consolidationIds?.size ?: 1
        val numSenders = gigSenders.size

        // For example, one consolidation id and sender A gives "1 Gig (A)". Three ids with only A
        // gives "3 Gigs (A)". Three ids with A and B gives "3 Gigs (A & B)".
        return if (numDrivable == 1) {
            val numSendersString = gigSenders.firstOrNull()
            "$numDrivable Gig ($numSendersString)"
        } else if (numSenders == 1) {
            val numSendersString = gigSenders.firstOrNull()
            "$numDrivable Gigs ($numSendersString)"
        } else {
            var senderList = ""
            gigSenders.forEach {
                senderList += it
                // Adds the separator only after names that are not last, so no trailing " & " is
                // left.
                if (gigSenders.toList().indexOf(it) < gigSenders.size - 1) {
                    senderList += " & "
                }
            }

            val numSendersString = senderList
            "$numDrivable Gigs ($numSendersString)"
        }
    }

    /**
     * Returns the number of stops left.
     */
    private suspend fun getStopsLeft(): Int = withContext(Dispatchers.Default) {
        // Example: five stops with presenter.currentStopIndex 2 gives 3. This requires a stored
        // route.
        driverRoute!!.stops.count() - presenter.currentStopIndex
    }

    /**
     * Collects all certification requirements for the current stop.
     */
    private suspend fun getStopItems(): List<DeliveryCertification> {
        // Returns an empty list when no stop is stored, so PickupState always receives a list.
        return stopDetail?.let { ValidationUtils.getStopCertifications(it) } ?: emptyList()
    }

    /**
     * itemsScanned holds the photo check result from validateStopDetail, and photosTaken holds the
     * scan check result from validateGigs. Both are passed to PickupState in that order.
     */
    private suspend fun resumePickupState(resume: Boolean) {
        val itemsScanned = validateStopDetail()
        val photosTaken = validateGigs()
        val itemsCertified = validateWithPreferences()

        // Calculate pickup state
        val state: com.talrador.drive.android.app.views.ActiveActionView.ActionState =
            if (itemsScanned && photosTaken && itemsCertified) {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.COMPLETE
            } else if (stopDetail != null && stopDetail!!.hasArrived()) {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.AVAILABLE
            } else {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.LOCK
            }

        // Calculate feedback state
        val rateStopComplete = presenter.localDataSource
            .isStopStepComplete("Preferences.Stop.Complete.Feedback", stopDetail?.stopId ?: "")

        // Uses the same arrival rule as the pickup state, but completion comes from the stored
        // feedback step for this stop id; an empty id is used when no stop is set.
        val stopFeedback: com.talrador.drive.android.app.views.ActiveActionView.ActionState =
            if (rateStopComplete) {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.COMPLETE
            } else if (stopDetail != null && stopDetail!!.hasArrived()) {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.AVAILABLE
            } else {
                com.talrador.drive.android.app.views.ActiveActionView.ActionState.LOCK
            }

        // False when the gig, its settings or the flag is null.
        val isAmazon = stopDetail?.gig?.settings?.returnSenderUps ?: false
        val icon = getResourceIcon()
        val numGigs = countGigs()
        // A missing record for the gig id counts as not attempted.
        val amazonData = presenter.roomRepository.getAmazonData(stopDetail!!.gig.id)
        val isPickupAttempted = amazonData?.pickupAttempted ?: false
        val view = RouteViewActionViews.PICKUP
        // The arguments are positional, so their order must match the PickupState constructor;
        // swapping two Booleans would still compile.
        val gigState: GigState = GigState.PickupState(
            stopDetail!!,
            icon,
            itemsCertified,
            itemsScanned,
            photosTaken,
            numGigs,
            isAmazon,
            state,
            stopFeedback,
            resume,
            isPickupAttempted,
            getStopItems()
        )
        val viewState = ViewAction.UpdateView(view, gigState)
        // With the default buffer settings, emit can suspend until slow collectors have taken the
        // replayed value.
        mutableFlow.emit(Outcome.Success(viewState))
    }

    /**
     * Emits the start gig view state for the current route.
     */
    private suspend fun resumeStartGigState() {
        // Called only from updateRouteState after it has checked that both the route and the stop
        // are non-null, which the !! uses here depend on.
        val startTime = getStartTime()
        val stopsLeft = getStopsLeft()
        val summary = buildGigSummary()
        val numStops = stopDetail!!.gigDetails.count()
        // Defaults to 0 when the ids are missing, whereas buildGigSummary defaults the same count
        // to 1, so the number and the summary text can differ.
        val numGigs = driverRoute?.consolidationIds?.size ?: 0
        val startTimePassed = startTime?.isBeforeNow() ?: false
        val startTimeAsDateString = DateUtils2.formatTime12(startTime)
        val gigState: GigState = GigState.StartGigState(
            true,
            startTime,
            stopsLeft,
            summary,
            numStops,
            numGigs,
            startTimePassed,
            startTimeAsDateString
        )
        val view = RouteViewActionViews.START_GIG
        val viewState = ViewAction.UpdateView(view, gigState)
        mutableFlow.emit(Outcome.Success(viewState))
    }

    /**
     * Carries no route data and shows only the committed-capacity card.
     */
    private suspend fun emitCommittedCapacity() {
        val view = RouteViewActionViews.Committed_Capacity
        val gigState: GigState = GigState.CommittedCapacityState
        val viewState = ViewAction.UpdateView(view, gigState)
        mutableFlow.emit(Outcome.Success(viewState))
    }

    /**
     * Shows the pickup state for a pickup stop; otherwise switches to delivery
     * and removes the pickup view.
     */
    suspend fun showDeliveryState() {
        // A pickup stop redraws the pickup card. A delivery stop, or no stored stop, records
        // DELIVERY and asks the view to remove the pickup card.
        if (stopDetail != null && stopDetail!!.isPickup) {
            resumePickupState(false)
        } else {
            driveState = DriveState.DELIVERY
            val views = listOf(RouteViewActionViews.PICKUP)
            mutableFlow.emit(Outcome.Success(ViewAction.RemoveViews(views)))
        }
    }

    // ============================================================================
    // UPDATING ROUTE STATE
    // ============================================================================

    /**
     * Called when route data is updated.
     */
    suspend fun updateRouteState(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        block: Block?
    ) {
        // The fields are stored before any check, so later refresh calls see this data even when
        // nothing is emitted.
        this.stopDetail = stopDetail
        this.driverRoute = driverRoute
        this.block = block

        // A block with no usable route and no stop shows committed capacity and ends processing
        // for this update.
        if (block != null && (driverRoute == null || !driverRoute.isValid()) && stopDetail == null) {
            emitCommittedCapacity()
            return
        }

        if (driverRoute != null && stopDetail != null) {
            // Whether the route has started is judged from the gig details the presenter returns;
            // null is treated as an empty list.
            val filteredStops = presenter.getGigDetails(driverRoute.gigIds)
            // A route that has not started shows the start gig card. A started route emits the
            // pickup card only for pickup stops, and nothing for a delivery stop.
            if (!driverRoute.isStarted(filteredStops ?: emptyList())) {
                resumeStartGigState()
                return
            }

            if (stopDetail != null && stopDetail.isPickup) {
                resumePickupState(false)
            }
        }
    }

    // ============================================================================
    // The names the home view model calls these by
    // ============================================================================

    fun routeEvents() = flow

    /**
     * Stores the data and emits the matching card, while updateRouteDetails below only stores it.
     */
    suspend fun showActiveRouteView(stopDetail: StopDetail?, driverRoute: DriverRoute?, block: Block?) =
        updateRouteState(stopDetail, driverRoute, block)

    fun updateRouteDetails(stopDetail: StopDetail?, driverRoute: DriverRoute?, block: Block?) =
        setRouteData(stopDetail, driverRoute, block)

    /** After the pickup is confirmed the card moves on to the delivery. */
    suspend fun pickupComplete() = showDeliveryState()

    /** On arrival the pickup card is drawn again from the stored stop. */
    suspend fun arriveAtPickup() = refreshPickupState()
}
