/*
 * Shows a full-screen verification dialog for one route stop and opens the right photo or scanner
 * screen for each gig. Gigs appear either as batch cards grouped by consolidation or as a flat
 * RecyclerView list. onViewCreated reads the serialized StopDetail from the arguments and keeps
 * only the assigned consolidations whose ids belong to the stop. It then subscribes to RxBus
 * verify-item updates and builds the toolbar, the secure handoff and the item views. Each gig's
 * photo and barcode flags reduce to a ShipmentItemView.Type, which sets both the helper text and
 * the mode passed to the capture screens. Update events run a completion check that, once photos,
 * scans and confirmations are all present, reloads currentStop and consolidations from local data
 * and redraws the views.
 */
package com.talrador.drive.android.app.views

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.ActionAttributes
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.ScannerPhotoFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import com.talrador.drive.android.app.views.adapters.OrderVerifyItemAdapter
import com.talrador.drive.android.app.views.adapters.VerifyItemData
import dagger.hilt.android.AndroidEntryPoint
import com.talrador.drive.android.app.databinding.DialogOrderVerifyBinding
import app.analytics.events.PerformGigAnalytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.joda.time.DateTime

/**
 * Hilt injects the fields below when the fragment attaches, before onViewCreated reads them. The
 * binding class is handed to the base class, which inflates it.
 */
@AndroidEntryPoint
class OrderVerifyDialog : OrderVerifyDialogBase<DialogOrderVerifyBinding>(DialogOrderVerifyBinding::inflate) {

    companion object {
        private const val LOG_TAG = "OrderVerifyDialog"
        /**
         * Argument keys written by newInstance and read back in onViewCreated and setupViews.
         */
        private const val STOP_DETAIL = "OrderVerifyDialog.StopDetail"
        private const val IS_AMAZON_STOP = "OrderVerifyDialog.Amazon.Stop"
        private const val COMPLETED = "OrderVerifyDialog.Completed"

        /**
         * The stop travels in the arguments bundle, so it survives fragment re-creation, and
         * StopDetail must therefore be Serializable. When completed is true, setupViews hides the
         * verify layout instead of choosing action views.
         */
        fun newInstance(currentStop: StopDetail, completed: Boolean = false, isAmazonStop: Boolean = false): DialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(STOP_DETAIL, currentStop)
            bundle.putBoolean(IS_AMAZON_STOP, isAmazonStop)
            bundle.putBoolean(COMPLETED, completed)
            return OrderVerifyDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Supplies gig details by id, the local data source for route and consolidations, the room
     * repository used by the scan check, and route reloads.
     */
    @Inject lateinit var presenter: HomeContract
    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Set from the arguments in onViewCreated and replaced by the rebuilt stop when the completion
     * check passes. Because it is lateinit, reading it before onViewCreated throws.
     */
    internal lateinit var currentStop: StopDetail

    /**
     * Assigned consolidations whose id is in currentStop.consolidationIds. Filled in onViewCreated
     * and filtered again by buildStopDetailStream.
     */
    internal lateinit var consolidations: List<Consolidation>

    private lateinit var performGigEvents: PerformGigAnalytics

    /**
     * Latest completion-check coroutine, kept so that a new check can cancel the previous one.
     */
    private var completionCheckJob: Job? = null

    /**
     * Maps one gig's requirements at this stop to a verification type. Scan-all stops win first. A
     * pickup with any batch scan value is SCAN. Otherwise the photo flag and barcode presence
     * choose among PHOTOSCAN, PHOTO, SCAN and NONE. Example: a pickup with pickupPhotoRequired
     * false, no pickup barcodes and non-empty optional barcodes has hasPickupBarcodes true, so it
     * gives SCAN.
     */
    private fun resolveShipmentType(gigDetail: GigDetail?, currentStop: StopDetail): ShipmentItemView.Type {
        // Without a gig detail, the stop's own gig is used.
        val effective = gigDetail ?: currentStop.gig
        // Optional barcodes count for both pickup and delivery, but batch scan values count only
        // for pickup.
        val hasPickupBarcodes     = !effective.pickupBarcodes.isNullOrEmpty()
                || !effective.optionalBarcodes.isNullOrEmpty()
                || !effective.requiredBatchScan.isNullOrEmpty()
        val hasDeliveryBarcodes   = !effective.deliveryBarcodes.isNullOrEmpty()
                || !effective.optionalBarcodes.isNullOrEmpty()
        // An explicit isScanAll on the stop overrides the computed isScanAllStop().
        val isScanAll = currentStop.isScanAll ?: currentStop.isScanAllStop()

        return when {
            isScanAll  -> ShipmentItemView.Type.SCAN_ALL
            currentStop.isPickup -> when {
                // Batch scan gigs: scan only
                !effective.requiredBatchScan.isNullOrEmpty() -> ShipmentItemView.Type.SCAN
                effective.pickupPhotoRequired  && hasPickupBarcodes  -> ShipmentItemView.Type.PHOTOSCAN
                effective.pickupPhotoRequired  && !hasPickupBarcodes -> ShipmentItemView.Type.PHOTO
                !effective.pickupPhotoRequired && hasPickupBarcodes  -> ShipmentItemView.Type.SCAN
                !effective.pickupPhotoRequired && !hasPickupBarcodes -> ShipmentItemView.Type.NONE
                else -> ShipmentItemView.Type.PHOTO
            }
            // The delivery branch ignores requiredBatchScan. A batch-scan gig with no delivery
            // barcodes and no delivery photo therefore resolves to NONE here.
            !currentStop.isPickup -> when {
                effective.deliveryPhotoRequired  && hasDeliveryBarcodes  -> ShipmentItemView.Type.PHOTOSCAN
                effective.deliveryPhotoRequired  && !hasDeliveryBarcodes -> ShipmentItemView.Type.PHOTO
                !effective.deliveryPhotoRequired && hasDeliveryBarcodes  -> ShipmentItemView.Type.SCAN
                !effective.deliveryPhotoRequired && !hasDeliveryBarcodes -> ShipmentItemView.Type.NONE
                else -> ShipmentItemView.Type.PHOTO
            }
            else -> ShipmentItemView.Type.PHOTO
        }
    }

    /**
     * Merges the per-gig types into one type for the whole stop, by priority. Example: [SCAN,
     * PHOTO, NONE] gives PHOTOSCAN because PHOTO and SCAN both appear, and an empty list gives
     * NONE. The scan-all test depends only on the stop, so on a scan-all stop every gig is
     * SCAN_ALL and so is the result.
     */
    private fun resolveCombinedType(gigDetails: List<GigDetail>): ShipmentItemView.Type {
        val types = gigDetails.map { resolveShipmentType(it, currentStop) }
        return when {
            types.contains(ShipmentItemView.Type.PHOTOSCAN) -> ShipmentItemView.Type.PHOTOSCAN
            types.contains(ShipmentItemView.Type.PHOTO) && types.contains(ShipmentItemView.Type.SCAN) -> ShipmentItemView.Type.PHOTOSCAN
            types.contains(ShipmentItemView.Type.PHOTO) -> ShipmentItemView.Type.PHOTO
            types.contains(ShipmentItemView.Type.SCAN_ALL) -> ShipmentItemView.Type.SCAN_ALL
            types.contains(ShipmentItemView.Type.SCAN) -> ShipmentItemView.Type.SCAN
            else -> ShipmentItemView.Type.NONE
        }
    }

    /**
     * Returns the time handed to DriverActionsFragment. For a pickup, this is the earliest gig's
     * pickupWindowEnd when the arrive-by test holds, and otherwise the stop's arrive time computed
     * from its gigs. For a delivery, it is the route stop's estimatedArrivalTime. A stored driver
     * route with a stop at currentStop.index is required.
     */
    private fun getStopArrivalTime(): DateTime? {
        val route = preferenceStore.getDriverRoute()
        return when {
            currentStop.isPickup -> when {
                isArriveByPickupWindow() -> {
                    // Arrive-by pickup: the earliest gig's pickup window end
                    val stop = route!!.stops[currentStop.index]
                    val earliestGig = stop.getEarliestGigDetail(presenter.getGigDetails(currentStop.gigIds))
                    earliestGig?.pickupWindowEnd
                }
                else -> {
                    // Otherwise the stop's computed arrive time
                    val stop = route!!.stops[currentStop.index]
                    stop.getArriveTime(presenter.getGigDetails(currentStop.gigIds))
                }
            }
            else -> route!!.stops[currentStop.index].estimatedArrivalTime
        }
    }

    /**
     * Hides the button first, then shows it only at pickup stops, for an action whose attributes
     * have a buttonType and list VERIFY_PICKUP. The break leaves only the attributes loop, so
     * later matching actions overwrite the title, subtitle, colours and click handler, and the
     * last match wins. A null list leaves the button as laid out.
     */
    private fun showDriverActionButton(driverActions: List<DriverActions>?) {
        driverActions?.let { actions ->
            val binding = contentBinding
            val driverActionButton = binding?.driverActionButton
            driverActionButton?.visibility = View.GONE
            actions.forEach { action ->
                if (action == null) return@forEach
                val attributesList = action.attributes ?: return@forEach
                for (attributes in attributesList) {
                    if (attributes.buttonType != null) {
                        val displayLocations = attributes.displayLocations
                        when {
                            currentStop.isPickup -> {
                                if (displayLocations.contains(ActionAttributes.DisplayLocation.VERIFY_PICKUP)) {
                                    driverActionButton?.visibility = View.VISIBLE
                                    driverActionButton?.setTitle(attributes.header ?: "")
                                    driverActionButton?.setSubtitle(attributes.description ?: "")
                                    driverActionButton?.setIconColors(attributes.buttonType)
                                    ViewUtils.setDebouncedClick(driverActionButton) { openDriverActions(action) }
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the Default dispatcher and is false when the gig has no stored BarcodeScan. The
     * scanned, missing and skipped fields are JSON arrays of strings, and the expected barcodes
     * are the filtered list for this stop type.
     */
    private suspend fun hasScan(gig: GigDetail): Boolean {
        return withContext(Dispatchers.Default) {
            val barcodeData = fetchBarcodeData(gig.id)
            barcodeData?.let { scan ->
                // Decode the stored barcode lists
                val scanList = JsonConfig.json.decodeFromString<ArrayList<String>>(scan.scanned)
                val missingList = JsonConfig.json.decodeFromString<ArrayList<String>>(scan.missing)
                val skippedList = JsonConfig.json.decodeFromString<ArrayList<String>>(scan.skipped)
                val barcodes = if (currentStop.isPickup) {
                    ArrayList(gig.filteredPickupBarcodes)
                } else {
                    ArrayList(gig.filteredDeliveryBarcodes)
                }

                // Gigs with optional barcodes are checked only against the filtered optional list,
                // with skipped codes counting as scanned. Missing codes are not used on this path.
                if (!gig.optionalBarcodes.isNullOrEmpty()) {
                    // Scanned list to contain both scanned and skipped barcodes
                    scanList.addAll(skippedList)
                    val optionalBarcodes = ArrayList(gig.filteredOptionalBarcodes)
                    if (!optionalBarcodes.containsAllIgnoreCase(scanList)) {
                        return@withContext false
                    }
                } else {
                    // When no barcodes are expected for this stop type, any stored scan record
                    // counts as done.
                    if (barcodes.isEmpty()) {
                        return@withContext true
                    } else {
                        // Scanned list to contain both scanned and missing barcodes
                        scanList.addAll(missingList)
                        if (!barcodes.containsAllIgnoreCase(scanList)) {
                            return@withContext false
                        }
                    }
                }
                true
            } ?: false
        }
    }

    /**
     * Collects, in stop order, the stop's gigs whose ids are in this consolidation and appends one
     * OrderVerifyView for them. Its callbacks mirror the flat-list adapter in setupViews, with two
     * differences: total is the batch size, and help always opens support with the current
     * consolidations.
     */
    private fun addBatchView(consolidation: Consolidation)
    {
        var batchGigs = ArrayList<GigDetail>()
        currentStop.gigDetails.forEach { gigDetail ->
            if (consolidation.gigIds.contains(gigDetail.id)) {
                batchGigs.add(gigDetail)
            }
        }
        val orderVerifyView = OrderVerifyView(requireContext()).apply {
            bindGigs(
                gigDetails = batchGigs,
                allGigDetails = currentStop.gigDetails,
                currentStop = currentStop,
                consolidation = consolidation,
                preferenceStore = preferenceStore,
                talradorRoomRepository = talradorRoomRepository,
                onCameraClicked = { gig ->
                    updateGigDetails()
                    if (resolveShipmentType(gig, currentStop) == ShipmentItemView.Type.NONE) {
                        // No barcode/photo requirement: mark the item confirmed
                        talradorRoomRepository.itemsConfirmed(gig.id, true)
                    } else {
                        // addPhotoToGigs suspends for database reads, so it runs in a coroutine.
                        // The index is the gig's position among all stop gigs, which is -1 when
                        // indexOf finds no equal entry.
                        lifecycleScope.launch {
                            addPhotoToGigs(listOf(gig), currentStop.gigDetails.indexOf(gig), false, batchGigs.size)
                        }
                    }
                },
                onHelpClicked = { gig ->
                    SupportFragment.newInstance(currentStop, SupportFragment.StartPath.DEFAULT,
                        ArrayList(consolidations), gig.id, "Orders for Pickup"
                    )
                        .show(parentFragmentManager, "SupportFragment")
                },
                onItemClick = { gig ->
                    GigDetailDialog.newInstance(gig.refId ?: gig.title, gig,
                        "GigDetailDialog.Bottom").show(parentFragmentManager, "GigDetailDialog")
                },
                onMailInnovationListener = { bagIdentifier ->
                    MailInnovationsDialog.newInstance(bagIdentifier).show(parentFragmentManager, "MailInnovationsDialog")
                },
                context = requireContext()
            )
        }
        // If contentBinding or the layout is null, the view is built but never attached.
        contentBinding?.batchOrderLayout?.addView(orderVerifyView)
    }

    /**
     * Redraws the row in the flat adapter and, in batch mode, in the first OrderVerifyView child
     * only. It then checks completion only when allClicked is set.
     */
    private fun refreshItemAt(adapterPosition: Int, allClicked: Boolean) {
        val binding = contentBinding
        binding?.itemRecyclerview?.adapter?.notifyItemChanged(adapterPosition)
        val container = binding?.batchOrderLayout
        if (container != null && container.childCount > 0) {
            val view = container.getChildAt(0)
            if (view is OrderVerifyView) {
                view.refreshItem(adapterPosition)
            }
        }
        if (allClicked) checkIfAllItemsComplete()
    }

    /**
     * Sets the helper text for the stop-level type. Only SCAN_ALL also shows verifyLayout and
     * turns verifyAllButton into a whole-stop scanner launcher. BAG leaves the views unchanged.
     */
    private fun updateActionViews(type: ShipmentItemView.Type) {
        val binding = contentBinding
        when (type) {
            ShipmentItemView.Type.NONE -> {
                binding?.itemsHelperText?.visibility = View.VISIBLE
                binding?.itemsHelperText?.text = requireContext().getString(R.string.text_view_items)
            }
            ShipmentItemView.Type.PHOTOSCAN -> {
                binding?.itemsHelperText?.visibility = View.VISIBLE
                binding?.itemsHelperText?.text = requireContext().getString(R.string.scan_or_take_photo)
            }
            ShipmentItemView.Type.SCAN_ALL -> {
                binding?.verifyLayout?.visibility = View.VISIBLE
                binding?.itemsHelperText?.visibility = View.VISIBLE
                binding?.itemsHelperText?.text = requireContext().getString(R.string.scan_packages)
                binding?.verifyAllButton?.text = requireContext().getString(R.string.open_scanner)
                binding?.verifyAllButton?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_barcode)
                ViewUtils.setDebouncedClick(binding?.verifyAllButton) {
                    performGigEvents.logScanAllItems(currentStop.consolidationIds.toString())
                    val fragment = ScannerPhotoFragment.newInstance(currentStop)
                    // The scanner reports back to HomeFragment as its target, with request code 1.
                    // If no HomeFragment is in the parent manager, the target is null.
                    fragment.setTargetFragment(findHomeFragment(), 1)
                    fragment.show(parentFragmentManager, "ScannerPhotoFragment")
                }
            }
            ShipmentItemView.Type.SCAN -> {
                binding?.itemsHelperText?.visibility = View.VISIBLE
                binding?.itemsHelperText?.text = requireContext().getString(R.string.scan_packages)
            }
            ShipmentItemView.Type.BAG -> {
            }
            ShipmentItemView.Type.PHOTO -> {
                binding?.itemsHelperText?.visibility = View.VISIBLE
                binding?.itemsHelperText?.text = requireContext().getString(R.string.proof_of_pickup)
            }
            ShipmentItemView.Type.QRSCAN, ShipmentItemView.Type.LABEL -> {
                TODO()
            }
        }
    }

    /**
     * The close icon dismisses the dialog, which leads to onDismiss notifying ActiveRouteFragment.
     */
    private fun setupToolbar(title: String) {
        val binding = contentBinding
        binding?.toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding?.toolbar?.title = title
        binding?.toolbar?.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_close)
        binding?.toolbar?.setNavigationOnClickListener { dismiss() }
    }

    /**
     * The subscription lives in disposables until onDestroy disposes it. NONE-type events refresh
     * one row. Every other type runs the completion check directly.
     */
    private fun subscribeToRxBus() {
        val events = RxBus.listen(RxEvent.UpdateVerifyItems::class.java)
        disposables.add(events.subscribe(Consumer<RxEvent.UpdateVerifyItems> {
            when(it.shipmentType) {
                ShipmentItemView.Type.NONE -> { refreshItemAt(it.position, it.allClicked) }
                else -> { checkIfAllItemsComplete() }
            }
        }, Consumer<Throwable> { }))
    }

    /**
     * Builds the item area in one of two modes. In batch mode, each consolidation adds a card and
     * a batch view. The emissions are subscribed on io and observed on the main thread, a wait
     * dialog is shown on subscribe, and onShown runs when the stream ends. In flat mode, the
     * stop's gigs fill the RecyclerView through buildItems. routeUpdated is true only for redraws
     * from checkIfAllItemsComplete.
     */
    private fun setupViews(currentStop: StopDetail, consolidations: List<Consolidation>?, routeUpdated: Boolean = false) {
        val binding = contentBinding
        // Batch cards are cleared on every call, so a redraw does not duplicate them.
        binding?.batchIdCardsLayout?.removeAllViews()
        // Only the last consolidation's batchId decides the mode. Example: batchIds [null, "B1"]
        // select batch mode, while ["B1", null] select the flat list.
        if (!consolidations.isNullOrEmpty() && !consolidations.last().batchId.isNullOrEmpty()) {
            binding?.batchIdLayout?.visibility = View.VISIBLE
            binding?.batchOrderLayout?.visibility = View.VISIBLE
            binding?.batchOrderLayout?.removeAllViews()
            val subscription = Observable.fromIterable(consolidations)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onShown() }
            disposables.add(subscription
                    .doOnSubscribe { showPleaseWaitDialog(getString(R.string.loading)) }
                    .subscribe(Consumer<Consolidation> {
                        addConsolidationView(it)
                    }, Consumer<Throwable> {
                        logError(it)
                    }))
        } else {
            binding?.itemRecyclerview?.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context)
            val items = buildItems(currentStop.gigDetails, currentStop)
            // The flat list gets a fresh adapter on each call, built from the current stop's gig
            // details.
            val orderVerifyItemAdapter = OrderVerifyItemAdapter(items, currentStop.gigDetails, preferenceStore, talradorRoomRepository).apply {
                mailInnovationListener = { bagIdentifier -> MailInnovationsDialog.newInstance(bagIdentifier).show(parentFragmentManager, "MailInnovationsDialog") }
                cameraClickListener = { gig ->
                    updateGigDetails()
                    if (resolveShipmentType(gig, currentStop) == ShipmentItemView.Type.NONE) {
                        // No barcode/photo requirement: mark the item confirmed
                        talradorRoomRepository.itemsConfirmed(gig.id, true)
                    } else {
                        lifecycleScope.launch {
                            // total here is the whole stop's gig count, while the batch view
                            // passes its batch size.
                            addPhotoToGigs(listOf(gig), currentStop.gigDetails.indexOf(gig), false, currentStop.gigDetails.size)
                        }
                    }
                }
                // Help opens only when consolidations is non-null. An empty list still opens
                // support.
                helpClickListener = { gig ->
                    consolidations?.let {
                        SupportFragment.newInstance(currentStop, SupportFragment.StartPath.DEFAULT,
                            ArrayList(it), gig.id, "Orders for Pickup"
                        )
                            .show(parentFragmentManager, "SupportFragment")
                    }
                }
                itemClickListener = { gig ->
                    GigDetailDialog.newInstance(gig.refId ?: gig.title, gig,
                            "GigDetailDialog.Bottom").show(parentFragmentManager, "GigDetailDialog")
                }
            }
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                this.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)!!)
            }
            binding?.itemRecyclerview?.apply {
                this.setHasFixedSize(true)
                this.layoutManager = layoutManager
                this.adapter = orderVerifyItemAdapter
                // Redraws reuse the same RecyclerView, so the divider is added only when none
                // exists, which keeps dividers from stacking.
                if (this.itemDecorationCount == 0) this.addItemDecoration(dividerItemDecoration)
            }
        }
        // COMPLETED comes from the arguments and never changes, so a stop opened as completed
        // keeps verifyLayout hidden on every redraw.
        val verifyItemsDone = requireArguments().getBoolean(COMPLETED)
        if (verifyItemsDone) {
            binding?.verifyLayout?.visibility = View.GONE
        } else {
            // The action views follow the combined type over all of the stop's gigs, not a single
            // gig's type.
            val scanActionType = resolveCombinedType(currentStop.gigDetails)
            updateActionViews(scanActionType)
        }
        // onShown runs after the scan check returns, and only for the initial setup, not for
        // redraws.
        lifecycleScope.launch {
            isAllScanCollected()
            if (!routeUpdated) {
                onShown()
            }
        }
    }

    /**
     * Adds a header card with the batch id (empty when null) and the gig count (0 when gigs is
     * null), then the batch's item view. Cards and item views stay in consolidation order.
     */
    private fun addConsolidationView(consolidation: Consolidation) {
        val batchInfoView = BatchInfoView(requireContext(), null,
            consolidation.batchId ?: "", consolidation.gigs?.size ?: 0)
        val binding = contentBinding
        binding?.batchIdCardsLayout?.addView(batchInfoView)

        addBatchView(consolidation)
    }

    private fun logError(it: Throwable) {
        Log.e(LOG_TAG, it.message ?: "Error")
    }

    /**
     * Refreshes the stop's gig details from the presenter before a capture screen opens. A null or
     * empty result keeps the previous list.
     */
    private fun updateGigDetails() {
        val gigs = presenter.getGigDetails(currentStop.gigIds)
        if (!gigs.isNullOrEmpty()) {
            currentStop.gigDetails = gigs.toMutableList()
        }
    }

    /**
     * The QR value combines the driver id (0 without a profile) with the stop's consolidation ids,
     * and the sheet also gets the driver code. When the gig's secureHandoff setting is true, the
     * button appears and the sheet opens at once. Both click targets are wired either way and show
     * the same sheet instance.
     */
    private fun setupSecureHandoff() {
        val secureHandoffEnabled = currentStop.gig.settings?.secureHandoff ?: false
        val driverId = profileStore.getProfile()?.id ?: 0
        val qrValue = ValidationUtils.encodeSecureHandoffQr(driverId, currentStop.consolidationIds)
        val driverCode = profileStore.getProfile()?.driverCode ?: ""
        val secureHandoffFragment = SecureHandoffBottomSheetFragment.newInstance(qrValue, driverCode)
        if (secureHandoffEnabled) {
            contentBinding?.secureHandoffButton?.visibility = View.VISIBLE
            secureHandoffFragment.show(parentFragmentManager, "SecureHandoffBottomSheetFragment")
        }
        ViewUtils.setDebouncedClick(contentBinding?.secureHandoffButton) {
            secureHandoffFragment.show(parentFragmentManager, "SecureHandoffBottomSheetFragment")
        }
        ViewUtils.setDebouncedClick(contentBinding?.secureHandoffButtonText) {
            secureHandoffFragment.show(parentFragmentManager, "SecureHandoffBottomSheetFragment")
        }
    }

    /**
     * Moves the ValidationUtils photo check off the main thread onto the Default dispatcher.
     */
    private suspend fun isAllPhotoCollected() : Boolean {
        return withContext(Dispatchers.Default) {
            ValidationUtils.hasAllPhotos(currentStop, talradorRoomRepository)
        }
    }

    /**
     * Reads through presenter.roomRepository rather than the injected repository, on the Default
     * dispatcher.
     */
    internal suspend fun isAllScanCollected() : Boolean {
        return withContext(Dispatchers.Default) {
            ValidationUtils.hasAllScans(currentStop, presenter.roomRepository)
        }

    }

    /**
     * Only gigs with neither a required photo nor a barcode for this stop type need a confirmed
     * stop record, and the first such gig without one makes the result false. Example: a pickup
     * batch-scan gig with no pickup barcodes and no photo needs confirmation, because
     * requiredBatchScan is not counted here. A gig with optional barcodes is always skipped, and
     * an empty gig list gives true.
     */
    private suspend fun isAllVerifiedItemsMarked() : Boolean {
        return withContext(Dispatchers.Default){
            currentStop.gigDetails.forEach {  gigDetail ->
                val requirePhoto = if (currentStop.isPickup) gigDetail.pickupPhotoRequired else gigDetail.deliveryPhotoRequired
                val hasBarcode = if (!gigDetail.optionalBarcodes.isNullOrEmpty()) true else {
                    if (currentStop.isPickup) !gigDetail.pickupBarcodes.isNullOrEmpty() else !gigDetail.deliveryBarcodes.isNullOrEmpty()
                }
                if (!requirePhoto && !hasBarcode) {
                    val gigStopData = talradorRoomRepository.getStopData(gigDetail.id)
                    if (gigStopData == null || !gigStopData.itemsConfirmed) {
                        return@withContext false
                    }
                }
            }
            return@withContext true
        }
    }

    /**
     * Each call cancels the previous check and launches a new coroutine whose block re-runs every time the view returns to
     * STARTED. The checks short-circuit in order photo, scan, confirmation. Only when all pass is
     * the stop rebuilt and the views redrawn with routeUpdated = true.
     */
    private fun checkIfAllItemsComplete() {
        completionCheckJob?.cancel()
        completionCheckJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (isAllPhotoCollected() && isAllScanCollected() && isAllVerifiedItemsMarked()) {
                    // Observable.just emits synchronously on subscribe, so consolidations and
                    // currentStop are both replaced before setupViews redraws with routeUpdated
                    // true.
                    disposables.add(buildStopDetailStream().subscribe(Consumer<StopDetail> { stopDetail ->
                        currentStop = stopDetail
                        setupViews(stopDetail, consolidations, true)
                    }, Consumer<Throwable> {
                        logError(it)
                    }))
                }
            }
        }
    }

    /**
     * Puts batch-scan items first, one per distinct requiredBatchScan value, each represented by
     * the first gig carrying it. Then comes one item per regular gig, in input order. Example:
     * A(bag X), B(none), C(bag X), D(bag Y) give items X from A, Y from D, then B.
     */
    private fun buildItems(gigDetails: List<GigDetail>, currentStop: StopDetail): List<VerifyItemData> {
        val items = mutableListOf<VerifyItemData>()
        // Separate regular and batch scan gigs
        val regularGigs = gigDetails.filter { it.requiredBatchScan.isNullOrEmpty() }
        val mailInnovationGigs = gigDetails.filter { !it.requiredBatchScan.isNullOrEmpty() }
        // Keep one item per distinct requiredBatchScan value, preserving order
        val seen = mutableSetOf<String?>()
        // seen.add returns false for a value already present, so the filter keeps only the first
        // gig for each value.
        val distinctMailInnovation = mailInnovationGigs.filter { seen.add(it.requiredBatchScan) }
        // mapTo into a linked mutable set keeps insertion order and also drops any items that
        // compare equal.
        val mailInnovationItems = distinctMailInnovation.mapTo(mutableSetOf<VerifyItemData>()) {
            VerifyItemData(it, it.requiredBatchScan, currentStop.isScanAllStop())
        }
        items.addAll(mailInnovationItems)
        items.addAll(regularGigs.map { VerifyItemData(it) })
        return items
    }

    @Suppress("DEPRECATION")
    private fun findHomeFragment() : HomeFragment? {
        // Looks only at the parent fragment manager's current fragments and returns the first
        // HomeFragment, or null if there is none.
        parentFragmentManager.fragments.forEach {
            if (it is HomeFragment)
                return it
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun findActiveRouteFragment() : ActiveRouteFragment? {
        // Same search as findHomeFragment, used by onDismiss to reach the route screen.
        parentFragmentManager.fragments.forEach {
            if (it is ActiveRouteFragment)
                return it
        }
        return null
    }

    /**
     * Always false for deliveries. For pickups, it asks the route stop at currentStop.index using
     * the presenter's gig details, so a stored route is required.
     */
    private fun isArriveByPickupWindow(): Boolean {
        val route = preferenceStore.getDriverRoute()
        return when {
            currentStop.isPickup -> {
                (route!!.stops[currentStop.index].isArriveByOrNowCloseToPickupWindow(presenter.getGigDetails(currentStop.gigIds)))
            }
            else -> {
                false
            }
        }
    }

    /**
     * Reloads the stop from the local data source. As a side effect it filters consolidations
     * again, then builds a StopDetail at the same index with the route stop's id and fresh gig
     * details. With no stored route, it emits a default StopDetail(). The gig lookup must return
     * non-null.
     */
    private fun buildStopDetailStream(): Observable<StopDetail> {
        val route = presenter.localDataSource.getDriverRoute()
        val allConsolidations = presenter.localDataSource.getAssignedConsolidations() ?: emptyList()
        consolidations = allConsolidations.filter { it.id in currentStop.consolidationIds }
        val stopDetail = when {
            route != null -> StopDetail(
                    currentStop.index,
                route.stops[currentStop.index].stopId,
                    currentStop.isPickup,
                    presenter.localDataSource.getGigDetails(route.stops[currentStop.index].gigIds)!!.toMutableList())
            else -> StopDetail()
        }
        return Observable.just(stopDetail)
    }

    /**
     * Room reads run on the IO dispatcher, even when the caller is on Default as in hasScan.
     */
    private suspend fun fetchBarcodeData(id: Int): BarcodeScan? {
        return withContext(Dispatchers.IO) {
            talradorRoomRepository.getBarcodes(id)
        }
    }

    /**
     * Picks and opens the capture screen, deciding the type from the last gig in the list, so gigs
     * must be non-empty. When allButton is false every gig is kept. When it is true, gigs with a
     * stored, non-empty photo URL are dropped. The pair currentIndex -1 and total -1 lets SCAN or
     * SCAN_ALL pickups open the whole-stop scanner.
     */
    internal suspend fun addPhotoToGigs(gigs: List<GigDetail>, currentIndex: Int, allButton: Boolean, total: Int) {
        currentStop.isPickup
        val filteredGigs = mutableListOf<GigDetail>()
        gigs.forEach { gigDetail ->
            val photoDetail = withContext(Dispatchers.IO) { talradorRoomRepository.getPhotoData(gigDetail.id) }
            if (photoDetail == null || photoDetail.url.isEmpty() || !allButton)
                filteredGigs.add(gigDetail)
        }
        var lastGig = gigs.last()
        val barcodePickup = !lastGig.pickupBarcodes.isNullOrEmpty() || !lastGig.optionalBarcodes.isNullOrEmpty()
        val barcodeDelivery = !lastGig.deliveryBarcodes.isNullOrEmpty() || !lastGig.optionalBarcodes.isNullOrEmpty()
        // For a delivery, GigPhotoFragment opens when the last gig needs a photo or has delivery
        // or optional barcodes. The route reloads first only when no photo is required. With
        // neither requirement, only the reload happens.
        if (!currentStop.isPickup) {
            if (lastGig.deliveryPhotoRequired || barcodeDelivery) {
                if (!lastGig.deliveryPhotoRequired) presenter.loadDriverRoute()
                val deliveryPhotoGigs = ArrayList(filteredGigs)
                val deliveryGigDetails = ArrayList(currentStop.gigDetails)
                val fragment = GigPhotoFragment.newInstance(deliveryPhotoGigs, deliveryGigDetails, currentIndex, total)
                fragment.setTargetFragment(findHomeFragment(), 1)
                fragment.show(parentFragmentManager, "GigPhotoFragment")
            } else {
                presenter.loadDriverRoute()
            }
        }
        else {
            // For a pickup, a batch scan value also counts as a requirement, and the route always
            // reloads before the screen opens.
            if (lastGig.pickupPhotoRequired || barcodePickup || !lastGig.requiredBatchScan.isNullOrEmpty()) {
                presenter.loadDriverRoute()
                val verifyType = resolveShipmentType(lastGig, currentStop)
                val verifyMode = when (verifyType) {
                    ShipmentItemView.Type.PHOTOSCAN -> {
                        // A negative currentIndex falls back to the first gig, and any other index
                        // must be below gigDetails.size. PHOTOSCAN becomes PHOTO_ONLY once that
                        // gig already has scans.
                        val scanGig = if (currentIndex >= 0) currentStop.gigDetails[currentIndex] else currentStop.gigDetails[0]
                        if (hasScan(scanGig)) GigPhotoFragment.VerifyMode.PHOTO_ONLY else GigPhotoFragment.VerifyMode.ALL
                    }
                    ShipmentItemView.Type.SCAN      -> GigPhotoFragment.VerifyMode.SCAN_ONLY
                    ShipmentItemView.Type.PHOTO     -> GigPhotoFragment.VerifyMode.PHOTO_ONLY
                    else                            -> GigPhotoFragment.VerifyMode.ALL
                }
                // Example: a SCAN pickup called with -1 and -1 opens ScannerPhotoFragment for the
                // whole stop. The same gig tapped in a row (index 2, total 5) opens
                // GigPhotoFragment in SCAN_ONLY mode.
                val useScanner = ((verifyType ==  ShipmentItemView.Type.SCAN) || (verifyType ==  ShipmentItemView.Type.SCAN_ALL))
                        && currentIndex == -1 && total == -1

                if (useScanner) {
                    val fragment = ScannerPhotoFragment.newInstance(currentStop)
                    fragment.setTargetFragment(findHomeFragment(), 1);
                    fragment.show(parentFragmentManager, "ScannerPhotoFragment")
                }
                else {
                    val photoUI = ArrayList(filteredGigs)
                    val allDetails = ArrayList(currentStop.gigDetails)
                    val fragment = GigPhotoFragment.newInstance(photoUI, allDetails, currentIndex, total, verifyMode)
                    fragment.setTargetFragment(findHomeFragment(), 1)
                    fragment.show(parentFragmentManager, "GigPhotoFragment")
                }
            } else {
                // When the last gig has no pickup requirement, the route reloads once for each
                // stop gig that lacks a required pickup photo.
                for (gig in currentStop.gigDetails) {
                    if (!gig.pickupPhotoRequired){
                        presenter.loadDriverRoute()
                    }
                }
            }
        }
    }

    private fun openDriverActions(driverAction: DriverActions) {
        // Falls back to the current time when no arrival time is available for the stop.
        val latestScheduledTime = getStopArrivalTime() ?: DateTime.now()
        DriverActionsFragment.newInstance(driverAction, currentStop, true, latestScheduledTime).show(parentFragmentManager, "DriverActionsFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription and any batch-view or stop-rebuild streams still running.
        disposables.dispose()
    }

    /**
     * Before the base dismissal runs, calls onActivityResult on the parent manager's
     * ActiveRouteFragment with 1001 and RESULT_OK. Nothing is sent if that fragment is absent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        findActiveRouteFragment()?.onActivityResult(1001, Activity.RESULT_OK, null)
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int = R.style.DialogFullScreen

    override fun onResume() {
        super.onResume()
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created to keep later subscriptions alive.
        if (disposables.isDisposed()) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * Order matters here. currentStop and consolidations must be set before any setup reads them,
     * and the RxBus subscription starts before the views so that update events can trigger
     * completion checks. HomeFragment's onShown is called once setup is done.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performGigEvents = PerformGigAnalytics(analyticsManager)
        // The cast has no null fallback, so the dialog must be created through newInstance with a
        // StopDetail.
        currentStop = arguments?.getSerializable(STOP_DETAIL) as StopDetail
        val allConsolidations = presenter.localDataSource.getAssignedConsolidations() ?: emptyList()
        consolidations = allConsolidations.filter { it.id in currentStop.consolidationIds }
        subscribeToRxBus()
        setupSecureHandoff()
        setupToolbar(getString(R.string.stop_verification))
        setupViews(currentStop, consolidations)
        showDriverActionButton(currentStop.gig.driverActions)
        findHomeFragment()?.onShown()
        observeLowPowerMode(lowPowerModeManager)
    }

}
