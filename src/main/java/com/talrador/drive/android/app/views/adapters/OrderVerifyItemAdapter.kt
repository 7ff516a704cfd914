/*
 * Feeds a RecyclerView of ShipmentItemView rows, one per VerifyItemData, where each row shows
 * either a single gig or a bag grouped under a requiredBatchScan key. Binding starts a coroutine
 * on the main-thread scope. That coroutine reads scan, photo and mail-innovation state from the
 * Room repository on the IO dispatcher, picks a ShipmentItemView.Type from the gig's photo and
 * barcode rules, and then draws the row. Camera, help, row and mail-innovation taps go to optional
 * listener properties set by the owner, while progress is kept in a shared set of done positions
 * and published as RxEvent.UpdateVerifyItems on RxBus.
 */
package com.talrador.drive.android.app.views.adapters

import io.reactivex.disposables.CompositeDisposable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.ShipmentItemView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * verifyItemDataList decides the rows and their positions. allGigDetails is read only to decide
 * whether the whole stop is scan-all, so it can hold gigs that have no row of their own.
 */
class OrderVerifyItemAdapter(
    private val verifyItemDataList: List<VerifyItemData>,
    private val allGigDetails: List<GigDetail>,
    private val preferenceStore: DriverPreferences,
    private val talradorRoomRepository: TalradorRoomRepository

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback is optional, and a null one makes its tap do nothing. The three gig callbacks
     * get the GigDetail at the holder's current absolute position, whose gigDetail must be
     * non-null or the !! throws.
     */
    var itemClickListener: ((gigDetail: GigDetail) -> Unit)? = null
    var cameraClickListener: ((gigDetail: GigDetail) -> Unit)? = null
    var helpClickListener: ((gigDetail: GigDetail) -> Unit)? = null
    /**
     * Receives the bag row's requiredBatchScan key rather than a gig.
     */
    var mailInnovationListener: ((requiredBatchScan: String) -> Unit)? = null
    /**
     * Every bind runs on the main thread. Repository reads switch to IO inside withContext and
     * return, so views are only touched on main.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val disposables = CompositeDisposable()
    /**
     * Positions counted as done. A Set means repeated taps or rebinds of the same row count once,
     * and UpdateVerifyItems reports all done when its size equals the row count.
     */
    private val selectedPositions = mutableSetOf<Int>()
    /**
     * Null until isScanAllStop first computes it, after which the cached value is returned instead
     * of being recomputed.
     */
    var scanAllStop: Boolean? = null


    /**
     * Every row uses the same view class, so viewType is ignored, and the view is built in code
     * rather than inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val shipmentItemView = ShipmentItemView(context)
        return ItemViewHolder(shipmentItemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        val itemViewHolder = holder as ItemViewHolder
        bindItem(itemViewHolder, position)
    }

    inner class ItemViewHolder(private val view: ShipmentItemView) :
        RecyclerView.ViewHolder(view) {
        /**
         * Kept so a recycled holder can cancel a bind still waiting on IO before it starts a new
         * one, which stops stale gig data from drawing over the new row.
         */
        private var bindJob: Job? = null

        /**
         * Listeners are set once per holder and look up the gig by absoluteAdapterPosition at tap
         * time, so they stay right after the holder is reused at another position.
         */
        init {
            view.setCameraClickListener { onCameraClick() }
            view.setHelpClickListener { onHelpClick(it) }
        }

        /**
         * Forwards the tap, then marks a NONE-type row (no photo or scan needed) as done right
         * away. Example: with 3 rows, tapping rows 0, 1 and 2 publishes all-done as false, false,
         * then true, and tapping row 0 twice does not raise the count.
         */
        private fun onCameraClick() {
            cameraClickListener?.let {
                val gigDetail = verifyItemDataList[absoluteAdapterPosition].gigDetail!!
                it(gigDetail)
            }
            if (view.type == ShipmentItemView.Type.NONE) {
                selectedPositions.add(absoluteAdapterPosition)
                RxBus.publish(
                    RxEvent.UpdateVerifyItems(
                        absoluteAdapterPosition,
                        ShipmentItemView.Type.NONE,
                        selectedPositions.size == verifyItemDataList.size
                    )
                )
            }
        }

        private fun onHelpClick(view: View) {
            helpClickListener?.let {
                val gigDetail = verifyItemDataList[absoluteAdapterPosition].gigDetail!!
                it(gigDetail)
            }
        }

        /**
         * Called with the key captured when the bag row was bound.
         */
        private fun onMailInnovationsClick(requiredBatchScan: String) {
            mailInnovationListener?.let {
                it(requiredBatchScan)
            }
        }

        private fun onItemClick(view: View) {
            itemClickListener?.let {
                val gigDetail = verifyItemDataList[absoluteAdapterPosition].gigDetail!!
                it(gigDetail)
            }
        }

        /**
         * Collects everything a single-gig row needs before drawing it: the type, a quantity text
         * from summed item quantities, scan and photo state, and the stop label. The suspending
         * checks run one after another, so the row is not drawn until all have returned.
         */
        private suspend fun setBatchView(gigDetail: GigDetail) {
            val type = getShipmentType(gigDetail)
            val items = gigDetail.items
            val quantityText = if (items != null) {
                // Example: items with quantities 2 and 3 give 5, which is passed both as the
                // plural count and as the format argument.
                val quantity = items.sumOf { item -> item.quantity }
                view.context.resources.getQuantityString(
                    2131820592,
                    quantity,
                    quantity
                )
            } else {
                // A gig with no items passes no quantity text on to the view.
                null
            }

            val hasValidScan= hasScan(gigDetail)
            val hasValidPhoto= hasPhoto(gigDetail)

            // The tracking number is only shown when the gig needs one and one is present.
            if (gigDetail.isTrackingNumberRequired() && gigDetail.tracking.isNotEmpty()) {
                view.setTrackingNumber(gigDetail.tracking)
            }

            val assignedConsolidations = preferenceStore.getAssignedConsolidations()
            // With no assigned consolidations, or none matching the gig's consolidationId,
            // stopIdentifier stays null and renderGig skips it.
            val consolidation = assignedConsolidations?.find { it.id == gigDetail.consolidationId }
            val stopIdentifier = consolidation?.gigLabelCode(gigDetail.id)

            renderGig(gigDetail, quantityText, type, hasValidScan, hasValidPhoto, stopIdentifier)


        }


        /**
         * Draws a bag row keyed by requiredBatchScan and returns without drawing when no driver
         * route is stored. The label layout depends only on the first gig stored under that key
         * passing hasMailInnovationScan.
         */
        private suspend fun setBagView(verifyItemData: VerifyItemData) {
            val requiredBatchScan = verifyItemData.requiredBatchScan

            val route= preferenceStore.getDriverRoute() ?: return
            val batchScans = route.batchScans

            var hasMailInnovationScan = false
            if (batchScans?.containsKey(requiredBatchScan) == true) {
                val firstGigDetail = batchScans[requiredBatchScan]?.values?.firstOrNull()
                firstGigDetail?.let { gigDetail ->
                    hasMailInnovationScan = hasMailInnovationScan(gigDetail)
                }
            }

            // Counts the entries stored under the key, or 0 when there are no batch scans or no
            // such key. Example: a key mapping to 4 gigs gives 4.
            val totalItems = batchScans?.get(requiredBatchScan)?.size ?: 0

            val quantityText =
                view.context.resources.getQuantityString(
                    2131820600,
                    totalItems, totalItems
                )

            // The !! holds on this path because bindGigDetail only calls here when the key is not
            // null or empty.
            view.setOrderInfo(requiredBatchScan!!, quantityText, verifyItemData.scanAll)
            // Set again on every bind so the listener carries this row's key, replacing the key
            // from the holder's earlier use.
            view.setMailInnovationsClickListener {
                onMailInnovationsClick(
                    requiredBatchScan
                )
            }
            if (hasMailInnovationScan) {
                view.showLabelLayout()
            }
        }

        /**
         * Resets the holder for a new bind. The row click is cleared because only renderGig sets
         * it again, and any earlier job is cancelled. A gigDetail with no batch key draws a gig
         * row, while any non-empty key draws a bag row even when gigDetail is set.
         */
        fun bindGigDetail(verifyItemData: VerifyItemData) {
            // Layout params are set here because the view is created in code without a parent, and
            // a MATCH_PARENT width fills the list.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            view.setOnClickListener(null)
            bindJob?.cancel()
            bindJob = coroutineScope.launch {
                val gigDetail = verifyItemData.gigDetail
                if (gigDetail != null && verifyItemData.requiredBatchScan.isNullOrEmpty()) {
                    // Handle the case where gigDetail is valid
                    setBatchView(gigDetail)
                } else if (!verifyItemData.requiredBatchScan.isNullOrEmpty()) {
                    // Handle the case where requiredBatchScan is not empty
                    setBagView(verifyItemData)
                }
            }
        }


        /**
         * Fills the view with the title (refId, else title), the agent name or an empty string,
         * the quantity and the type. It then shows the scan layout when the type's rules are met
         * and fills the pickup info lines.
         */
        fun renderGig(
            gig: GigDetail,
            quantityText: String?,
            type: ShipmentItemView.Type,
            hasScan: Boolean,
            hasPhoto: Boolean,
            stopIdentifier: String?
        ) {

            view.setOnClickListener { onItemClick(it) }

            val title = gig.refId ?: gig.title
            val name = gig.deliveryAgent?.name ?: ""


            view.setShipmentDetails(title, name, quantityText, type, hasScan)

            // Decides whether the row looks done. NONE needs only hasPhoto, which for a gig with
            // no photo rule means its items are confirmed. PHOTOSCAN needs both photo and scan,
            // and SCAN and SCAN_ALL need only the scan.
            when (type) {
                ShipmentItemView.Type.NONE -> if (hasPhoto) {
                    // A NONE row that already has its photo counts toward the all-done total, just
                    // as a camera tap would.
                    selectedPositions.add(absoluteAdapterPosition)
                    view.showScanLayout()
                }

                ShipmentItemView.Type.PHOTO -> if (hasPhoto) view.showScanLayout()
                ShipmentItemView.Type.LABEL -> TODO()
                ShipmentItemView.Type.QRSCAN -> TODO()
                ShipmentItemView.Type.SCAN -> if (hasScan) view.showScanLayout()
                ShipmentItemView.Type.PHOTOSCAN -> if (hasScan && hasPhoto) {
                    view.showScanLayout()
                }

                ShipmentItemView.Type.SCAN_ALL -> if (hasScan) view.showScanLayout()
                else -> {}
            }

            //Do a quick search for a patient name and filter out the values with label = patient name
            //if you find matches, add to view
            //if not, do the standard stuff
            val patientName = gig.pickupInfo?.firstOrNull {
                it?.label?.equals(
                    "patient name",
                    ignoreCase = true
                ) == true
            }
            val dob =
                gig.pickupInfo?.firstOrNull { it?.label?.equals("dob", ignoreCase = true) == true }
            val code =
                gig.pickupInfo?.firstOrNull { it?.label?.equals("code", ignoreCase = true) == true }

            // The first pickup info entry is shown as a plain line only when none of the three
            // known labels is present. Example: entries labelled Ref and Code show only the code,
            // not Ref.
            val firstLabelValue =
                if (patientName == null && dob == null && code == null) gig.pickupInfo?.firstOrNull() else null
            firstLabelValue?.let {
                view.setInfoLine(it.label, it.value)
            }

            code?.let {
                view.setLabelCode(it.label, it.value)
            }

            // Patient info needs both a name and a dob, so either one alone is not shown.
            if (dob != null && patientName != null) {
                view.setPatientInfo(patientName.value, dob.value)
            }

            if (stopIdentifier != null) view.setStopIdentifier(stopIdentifier)
        }

    }

    /**
     * Used by hasPhoto on a stored photo url. Null or empty fails, and the exact text "Recipient
     * Authorized" passes at once.
     */
    private fun isValidSignature(signature: String?): Boolean {
        if (signature.isNullOrEmpty()) return false

        // Check if the signature is an exact status
        if (signature == "Recipient Authorized") return true

        // Check if the signature is a valid file path
        try {
            // For simplicity, just check if the file path format is valid
            File(signature)
            return true
        } catch (e: NullPointerException) {
            // Invalid path
        }

        // If none of the above, consider it invalid
        return false
    }

    /**
     * The stop is scan-all only when every gig needs no pickup photo and has pickup or optional
     * barcodes, and a single failing gig makes it false. An empty allGigDetails gives true.
     */
    private suspend fun isScanAllStop(): Boolean = withContext(Dispatchers.IO) {
        if (scanAllStop != null) return@withContext scanAllStop!!

        var scanAll = true
        for (gigDetail in allGigDetails) {
            if (!(!gigDetail.pickupPhotoRequired && (!gigDetail.optionalBarcodes.isNullOrEmpty() || !gigDetail.pickupBarcodes.isNullOrEmpty()))) {
                scanAll = false
            }
        }

        scanAllStop = scanAll

        return@withContext scanAll
    }

    /**
     * Checks run in order. A scan-all stop returns SCAN_ALL for every gig first. Otherwise a gig
     * with no PICKUP_CONFIRMED event uses its pickup rules and any other gig uses its delivery
     * rules, with optional barcodes counting toward both. Example: delivery photo required with no
     * delivery or optional barcodes gives PHOTO.
     */
    private suspend fun getShipmentType(gigDetail: GigDetail): ShipmentItemView.Type {
        val pickupScanRequired =
            (!gigDetail.pickupBarcodes.isNullOrEmpty() || !gigDetail.optionalBarcodes.isNullOrEmpty())
        val deliveryScanRequired =
            (!gigDetail.deliveryBarcodes.isNullOrEmpty() || !gigDetail.optionalBarcodes.isNullOrEmpty())

        return when {
            isScanAllStop() -> {
                return ShipmentItemView.Type.SCAN_ALL
            }

            !gigDetail.hasEvent(EventType.PICKUP_CONFIRMED) -> { //Pickup
                if (gigDetail.pickupPhotoRequired) {
                    if (pickupScanRequired) {
                        return ShipmentItemView.Type.PHOTOSCAN
                    } else {
                        return ShipmentItemView.Type.PHOTO
                    }
                } else {
                    if (pickupScanRequired) {
                        return ShipmentItemView.Type.SCAN
                    } else {
                        return ShipmentItemView.Type.NONE
                    }
                }
            }

            else -> { // Delivery
                if (gigDetail.deliveryPhotoRequired) {
                    if (deliveryScanRequired) {
                        return ShipmentItemView.Type.PHOTOSCAN
                    } else {
                        return ShipmentItemView.Type.PHOTO
                    }
                } else {
                    if (deliveryScanRequired) {
                        return ShipmentItemView.Type.SCAN
                    } else {
                        return ShipmentItemView.Type.NONE
                    }
                }
            }
        }
    }

    /**
     * Hands the check to ValidationUtils on the IO dispatcher.
     */
    private suspend fun hasMailInnovationScan(gigDetail: GigDetail): Boolean =
        withContext(Dispatchers.IO) {
            return@withContext ValidationUtils.hasAllMailInnovationScans(
                gigDetail,
                talradorRoomRepository
            )
        }

    /**
     * Returns false when there is no stop data. If the current phase needs no photo, the result is
     * the stop's itemsConfirmed flag; otherwise the stored photo url must be non-empty and pass
     * isValidSignature.
     */
    private suspend fun hasPhoto(gigDetail: GigDetail): Boolean =
        withContext(Dispatchers.IO) {
            var hasValidPhoto = false
            val stopData = talradorRoomRepository.getStopData(gigDetail.id) ?: return@withContext false
            if (if (gigDetail.isPickup()) !gigDetail.pickupPhotoRequired else !gigDetail.deliveryPhotoRequired) {
                hasValidPhoto = stopData.itemsConfirmed

            } else {
                val photoDetails = talradorRoomRepository.getPhotoDetails(gigDetail.id)
                val url = photoDetails?.url
                if (!url.isNullOrEmpty() && isValidSignature(url)) {
                    hasValidPhoto = true
                }
            }
            return@withContext hasValidPhoto
        }


    /**
     * Checks scans for the phase given by isPickup() through ValidationUtils, on IO.
     */
    private suspend fun hasScan(gigDetail: GigDetail): Boolean =
        withContext(Dispatchers.IO) {
            return@withContext ValidationUtils.hasAllScansGig(
                gigDetail,
                gigDetail.isPickup(),
                talradorRoomRepository
            )
        }

    /**
     * The row count follows verifyItemDataList only, so allGigDetails does not change it.
     */
    override fun getItemCount(): Int {
        return verifyItemDataList.size
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bindGigDetail(verifyItemDataList[position])
    }
}
