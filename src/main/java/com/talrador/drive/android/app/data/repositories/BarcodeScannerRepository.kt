/*
 * Tracks which barcodes of the current stop's gigs are scanned, marked missing or still pending,
 * and reports progress through coroutine flows. loadStop clears all state and builds registries
 * from normalized barcode keys to BarcodeEntity records, raising remainingCount once per item to
 * scan. fetchLocalBarcodes then merges stored scans into those registries and emits one ScanState
 * per gig or batch. Each later read goes through checkBarcodeState, which debounces, classifies
 * and confirms barcodes, emits states and labels, persists to local storage and signals
 * completion. itemClicked and isMissingEntry set or undo missing marks, and the trailing functions
 * are aliases that forward unchanged.
 */
package com.talrador.drive.android.app.data.repositories

import app.analytics.events.PerformGigAnalytics
import android.content.Context
import android.util.Log
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps all scan state in plain collections with no locking, so its methods are meant to run one
 * after another. mapPosition may be null, which leaves logged failed scans without a location.
 */
class BarcodeScannerRepository(
    private val analyticsManager: AnalyticsManager? = null,
    private val talradorRoomRepository: TalradorRoomRepository,
    private val preferenceStore: DriverPreferences,
    private val mapPosition: MapPosition? = null,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val context: Context,
    private val performGigEvents: PerformGigAnalytics = PerformGigAnalytics(analyticsManager),
    private val json: Json,
) {

    // ── State ─────────────────────────────────────────────────────────────────

    private lateinit var gigs: List<GigDetail>
    /**
     * Every gig handed to loadStop, possibly more than this stop's gigs; null entries are skipped,
     * and the rest only feed relevantBarcodes.
     */
    private lateinit var allGigs: List<GigDetail?>
    /**
     * Items still to scan for the stop. Registration adds one per required barcode, one per gig
     * with optional barcodes and one per batch label. Stored and live confirmations subtract from
     * it, and itemClicked adds one back when it undoes a missing mark. This is the value
     * _scanCount carries.
     */
    private var remainingCount: Int = 0
    /**
     * Null until the first loadStop. While it is null, isPickupStop falls back to the first gig's
     * events and grouped delivery counts as false.
     */
    private var stop: StopDetail? = null
    private var isAmazon: Boolean = false
    /**
     * A non-empty key switches the alternate-id path to label-set barcodes and makes completion
     * emit CompletedWithLabelSet.
     */
    private var labelSetKey: String = ""
    /**
     * Replaced on every loadStop. Work launched in it runs on defaultDispatcher without making the
     * caller wait, and several of the emits below are sent this way.
     */
    private var lifecycleScope: CoroutineScope = CoroutineScope(defaultDispatcher)

    /** barcode → scan time (ms) */
    private var barcodeScanTimes: MutableMap<String, Long> = mutableMapOf()
    /** normalized barcodes of every gig handed to [loadStop], used to recognise barcodes of other gigs */
    private var relevantBarcodes: ArrayList<String> = ArrayList()
    /** all registered required barcodes → gig info */
    private var requiredBarcodes: MutableMap<String, BarcodeEntity> = mutableMapOf()
    /** all registered optional barcodes → gig info */
    private var optionalBarcodes: MutableMap<String, BarcodeEntity> = mutableMapOf()
    /** gigId → scanned barcodes loaded from local storage */
    private var inMemoryScanned: HashMap<Int, ArrayList<String>> = HashMap()
    /** gigId → barcodes recorded as missing, loaded from local storage */
    private var inMemoryMissing: HashMap<Int, ArrayList<String>> = HashMap()
    /** gigId → manually entered barcodes, loaded from local storage */
    private var inMemoryEntered: HashMap<Int, ArrayList<String>> = HashMap()
    /** gig IDs that have all items confirmed */
    var completedBarcodes: HashSet<Int> = HashSet()
        private set
    /** gigId → barcodes confirmed as scanned */
    private val scannedBarcodes: HashMap<Int, HashSet<String>> = HashMap()
    /** gigId → set of barcodes still awaiting confirmation */
    private val requiredPending: HashMap<Int, HashSet<String>> = HashMap()
    /** gigId → set of optional barcodes still awaiting confirmation */
    private val optionalPending: HashMap<Int, HashSet<String>> = HashMap()
    /** gigId → set of barcodes manually marked as missing */
    private val confirmedMissing: HashMap<Int, HashSet<String>> = HashMap()
    /** gigId → barcodes that were entered manually */
    private val labelSetMembership: HashMap<Int, HashSet<String>> = HashMap()
    /** normalized batch-scan barcode → batch-scan label */
    private val batchScanLabel: HashMap<String, String> = HashMap()
    /** gigId → optional barcode that confirmed the gig */
    private val shippingTracking: HashMap<Int, String> = HashMap()

    // ── Flows ─────────────────────────────────────────────────────────────────

    private val _scanCount = MutableStateFlow(0)
    /**
     * Carries remainingCount, not a count of scans. It is emitted after each confirmed label,
     * after a missing mark or its undo, and once when fetchLocalBarcodes finishes.
     */
    val scanCount: MutableStateFlow<Int> = _scanCount

    /** Number of scan states emitted by [fetchLocalBarcodes]. */
    private val _remaining = MutableStateFlow(0)
    val remaining: MutableStateFlow<Int> = _remaining

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and a direct emit waits until every collector has taken it.
     */
    private val _pickupEvents = MutableSharedFlow<ScanEvent>()
    val pickupEvents: MutableSharedFlow<ScanEvent> = _pickupEvents

    private val _stateEvents = MutableSharedFlow<OrderState>()
    val stateEvents: MutableSharedFlow<OrderState> = _stateEvents

    private val _gigEvents = MutableSharedFlow<ScanState>()
    val gigEvents: MutableSharedFlow<ScanState> = _gigEvents

    // The names the scanner and chat view models read these streams by.
    val scanStates: MutableSharedFlow<ScanState> get() = gigEvents
    val orderStates: MutableSharedFlow<OrderState> get() = stateEvents
    val itemCounts: MutableStateFlow<Int> get() = scanCount

    /**
     * scanCountFlow returns remaining, while barcodeCountFlow and itemCounts return scanCount, so
     * callers must pick the name that matches the counter they want.
     */
    fun scanStateFlow(): MutableSharedFlow<ScanState> = gigEvents
    fun barcodeCountFlow(): MutableStateFlow<Int> = scanCount
    fun sessionFlow(): MutableSharedFlow<ScanEvent> = pickupEvents
    fun scanCountFlow(): MutableStateFlow<Int> = remaining
    fun scanFlow(): MutableSharedFlow<OrderState> = stateEvents

    // ── Public API ────────────────────────────────────────────────────────────

    fun loadStop(
        stopDetail: StopDetail,
        isAmazonStop: Boolean,
        labelKey: String,
        allGigDetails: List<GigDetail?>,
    ) {
        // Clears every map and counter so a new stop never inherits the previous stop's scan
        // times, pending sets or completions. gigs, stop and allGigs are overwritten below, and
        // the flows keep their collectors and last values.
        reset()
        lifecycleScope = CoroutineScope(defaultDispatcher)
        this.isAmazon = isAmazonStop
        this.labelSetKey = labelKey
        this.stop = stopDetail
        // gigs must be set, and non-empty, before the registry is built, because normalizeBarcode
        // reads the settings of gigs[0] for every key.
        this.gigs = stopDetail.gigDetails
        this.allGigs = allGigDetails

        // Runs before registerBatchScans. With partial matching on, a later barcode that contains
        // an earlier key is folded onto that key, so this order decides the keys.
        // fetchLocalBarcodes is the expected next call, merging stored scans into this fresh
        // registry.
        buildBarcodeRegistry()
        registerBatchScans()
    }

    /**
     * Handles one camera or manual read. It drops barcodes read again within three seconds and
     * reports reads whose keys already have a scan time as already scanned. Unknown reads go out
     * as another gig's or none. Registered reads are confirmed, then their states and labels are
     * emitted, the result is persisted and completion is checked.
     */
    suspend fun checkBarcodeState(
        barcodes: List<String>,
        isManualEntry: Boolean = false,
        shouldComplete: Boolean = false,
    ) {
        // shouldComplete short-circuits the whole check, so nothing is emitted or stored.
        if (shouldComplete) return

        val recentBarcodes = recentlyUnscanned(barcodes)
        if (recentBarcodes.isEmpty()) return

        // Returns normalized keys that have no scan time yet. An empty result means every read
        // that passed the debounce was scanned before, and then the full incoming list, not only
        // the recent part, is reported as already scanned.
        val alreadyKnown = missingBarcodes(recentBarcodes)
        if (alreadyKnown.isEmpty()) {
            alreadyScannedBarcodes(barcodes, isManualEntry)
            return
        }

        // A key registered both as required and as optional appears in both lists, so both
        // confirmations run for it.
        val requiredFound = requiredKnown(alreadyKnown)
        val optionalFound = optionalKnown(alreadyKnown)

        if (requiredFound.isEmpty() && optionalFound.isEmpty()) {
            // No key matches this stop's registries. If any key is a pickup or optional barcode of
            // a gig given to loadStop, the read belongs to another gig; otherwise it is unknown.
            val hasOtherGig = anyInRelevantSet(alreadyKnown)
            lifecycleScope.launch {
                _stateEvents.emit(if (hasOtherGig) OrderState.OtherGigFound else OrderState.NoOtherGig)
            }
            return
        }

        // Only manual entries are recorded as entered, and markLabelSet uses just the first read.
        if (isManualEntry) {
            markLabelSet(barcodes)
        }

        // Optional confirmations run first, then required ones. Every confirm call finishes before
        // the loop emits anything, so each emitted counter already holds the final remainingCount.
        // Example: two required reads starting from 5 leave 3, and 3 is emitted twice.
        val allScanned = mutableListOf<Pair<ScanState, ShippingLabel>>()
        allScanned += buildAmazonScans(optionalFound, optionalBarcodes)
        allScanned += buildAmazonScans(requiredFound, requiredBarcodes)

        for ((scanState, shippingLabel) in allScanned) {
            _gigEvents.emit(scanState)
            _stateEvents.emit(OrderState.LabelScanned(shippingLabel))
            _scanCount.emit(remainingCount)
        }
        // Persisting comes before the completion check, so stored scans are written even when
        // isAllScanned returns false.
        storeLocalBarcodes()
        // isAllScanned is not a pure check. When it returns true it has also marked items
        // confirmed in local storage and saved the stop-completion flags.
        if (isAllScanned()) {
            val state = if (labelSetKey.isNotEmpty()) OrderState.CompletedWithLabelSet
                        else OrderState.Completed
            _stateEvents.emit(state)
        }
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    private fun recentlyUnscanned(barcodes: List<String>, maxWaitMs: Long = 3000L): List<String> =
        barcodes.filter { barcode ->
            val now = System.currentTimeMillis()
            // A barcode with no recorded time gets lastTime 0, so it always passes; only known
            // barcodes are throttled. Example with the 3000 ms default: a barcode confirmed at
            // 10000 and read again at 11500 is dropped after 1500 ms, while a read at 14000 passes
            // and moves the stored time to 14000.
            val key = normalizeBarcode(barcode)
            val lastTime = barcodeScanTimes[key] ?: 0L
            val elapsed = now - lastTime
            if (elapsed >= maxWaitMs) {
                // Only existing entries are refreshed. A barcode gets its first time later, when a
                // confirm step or addScan records it. The filter returns the original reads, not
                // their keys.
                if (barcodeScanTimes.containsKey(key)) {
                    barcodeScanTimes[key] = now
                }
                true
            } else false
        }

    /**
     * Does not touch gigs, allGigs, stop or any flow.
     */
    private fun reset() {
        remainingCount = 0
        isAmazon = false
        labelSetKey = ""
        barcodeScanTimes.clear()
        relevantBarcodes.clear()
        requiredBarcodes.clear()
        optionalBarcodes.clear()
        inMemoryScanned.clear()
        inMemoryMissing.clear()
        inMemoryEntered.clear()
        completedBarcodes.clear()
        scannedBarcodes.clear()
        requiredPending.clear()
        optionalPending.clear()
        confirmedMissing.clear()
        labelSetMembership.clear()
        batchScanLabel.clear()
        shippingTracking.clear()
    }

    /** Logs each re-scanned barcode as a failed scan and reports the labels of the known ones. */
    private fun alreadyScannedBarcodes(barcodes: List<String>, isManualEntry: Boolean) {
        // Labels are collected synchronously and emitted in one launched job after the loop, so
        // they reach collectors in input order, while each analytics call runs in its own job.
        val simplified = ArrayList<ShippingLabel>()
        for (barcode in barcodes) {
            lifecycleScope.launch {
                logFailedScan(barcode, isManualEntry, "already_scanned")
            }
            // A required entry wins over an optional one with the same key. Barcodes in neither
            // registry are logged but produce no label.
            val entity = requiredBarcodes[normalizeBarcode(barcode)]
                ?: optionalBarcodes[normalizeBarcode(barcode)]
            if (entity != null) {
                simplified.add(shippingLabel(barcode, entity.gigScanType, entity.gigDetail))
            }
        }
        lifecycleScope.launch {
            for (label in simplified) {
                _stateEvents.emit(OrderState.LabelScanned(label))
            }
        }
    }

    private fun isAllScanned(): Boolean {
        // Completion is judged by count alone: the stop is done once completedBarcodes holds as
        // many ids as the stop has gigs.
        if (gigs.size != completedBarcodes.size) return false
        for (gig in gigs) {
            // Depending on the stop type, gigs whose pickup or delivery photo is still required
            // are left unmarked.
            if (isPickupStop()) {
                if (!gig.pickupPhotoRequired) {
                    talradorRoomRepository.itemsConfirmed(gig.id, true)
                }
            } else {
                if (!gig.deliveryPhotoRequired) {
                    talradorRoomRepository.itemsConfirmed(gig.id, true)
                }
            }
        }
        // Whenever the stops counts as done, both the scans and the verify flags are saved for the
        // active stop, so repeated calls rewrite them.
        preferenceStore.saveStopCompletion("Preferences.Stop.Complete.Scans", preferenceStore.getStopActive() ?: "", true)
        preferenceStore.saveStopCompletion("Preferences.Stop.Complete.Verify", preferenceStore.getStopActive() ?: "", true)
        return true
    }

    /** True when this is a pickup stop, or, without a stop, when the first gig has no confirmed pickup. */
    private fun isPickupStop(): Boolean {
        // A loaded stop decides outright. gigs.first() is reached only when stop is null and then
        // needs at least one gig.
        stop?.let { return it.isPickup }
        return !gigs.first().hasEvent(EventType.PICKUP_CONFIRMED)
    }

    /** True when this stop represents a grouped (consolidated) delivery. */
    private fun isGroupedDelivery(): Boolean = stop?.isGroupedDelivery() ?: false

    /** Normalizes the barcodes and keeps those that have no scan time yet. */
    private fun missingBarcodes(barcodes: List<String>): List<String> {
        val result = mutableListOf<String>()
        for (barcode in barcodes) {
            val key = normalizeBarcode(barcode)
            // The keys are returned already normalized, so later registry lookups use them
            // directly.
            if (!barcodeScanTimes.containsKey(key)) result.add(key)
        }
        return result
    }

    /** Returns optional barcodes we have registered. */
    private fun optionalKnown(barcodes: List<String>): List<String> {
        val result = mutableListOf<String>()
        for (barcode in barcodes) {
            if (optionalBarcodes.containsKey(barcode)) result.add(barcode)
        }
        return result
    }

    /** Returns required barcodes we have registered. */
    private fun requiredKnown(barcodes: List<String>): List<String> {
        val result = mutableListOf<String>()
        for (barcode in barcodes) {
            if (requiredBarcodes.containsKey(barcode)) result.add(barcode)
        }
        return result
    }

    /** Registers the barcodes of the stop's gigs; called once during load. */
    private fun buildBarcodeRegistry() {
        // Each gig goes through the same branch, because isAmazon, labelSetKey, the pickup check
        // and the bulk flag are all decided per stop, not per gig.
        for (stopDetail in gigs) {
            // Reads the first assigned consolidation on every pass. first() needs the stored list
            // to be null or non-empty.
            val isDelivery = preferenceStore.getAssignedConsolidations()
                ?.first()?.isBulkDelivery == true
            if (isAmazon) {
                // Without a label set, each gig adds its alternateId1 as one required key, counted
                // once. Gigs lacking it add nothing and are not counted.
                if (labelSetKey.isEmpty()) {
                    stopDetail.alternateId1?.let { id ->
                        val key = normalizeBarcode(id)
                        requiredBarcodes[key] = BarcodeEntity(
                            hashSetOf(stopDetail.id),
                            ScanType.REQUIRED,
                            id,
                            stopDetail,
                            GigScanType.AMAZON,
                        )
                        remainingCount++
                    }
                } else {
                    // The label set must exist under labelSetKey or the double-bangs throw. Every
                    // gig registers the same labels, each pass replacing the entity with one for
                    // the current gig and adding to the count. Example: two gigs and three labels
                    // leave remainingCount at 6, with all entities on the second gig.
                    // buildLabelSetBarcodes likewise subtracts once per label per gig.
                    val status = preferenceStore.getLabelSet()!![labelSetKey]!!
                    for (id in status.labelSetBarcodes) {
                        val key = normalizeBarcode(id)
                        requiredBarcodes[key] = BarcodeEntity(
                            hashSetOf(stopDetail.id),
                            ScanType.REQUIRED,
                            id,
                            stopDetail,
                            GigScanType.AMAZON_LABEL_SET,
                        )
                        remainingCount++
                    }
                }
            } else if (isPickupStop() || isDelivery) {
                // Batch-scan gigs are skipped here because registerBatchScans registers one shared
                // key per batch label for them.
                if (stopDetail.requiredBatchScan?.isNotEmpty() == true) continue
                registerPickupBarcodes(stopDetail)
            } else if (isGroupedDelivery()) {
                registerPickupBarcodes(stopDetail)
            }
        }
        // Remember the barcodes of all gigs to recognise scans that belong to another gig
        for (stopDetail in allGigs) {
            if (stopDetail != null) {
                addGigBarcodesToRelevant(stopDetail)
            }
        }
    }

    /** Registers the batch-scan barcodes of the stop's gigs for pickups and bulk deliveries. */
    private fun registerBatchScans() {
        // Reads the bulk flag from the first assigned consolidation, as buildBarcodeRegistry does.
        // A stop that is neither pickup nor bulk registers no batch keys.
        val isBulkDelivery = preferenceStore.getAssignedConsolidations()
            ?.first()?.isBulkDelivery == true
        if (isPickupStop() || isBulkDelivery) {
            val batchGigs = gigs.filter { !it.requiredBatchScan.isNullOrEmpty() }
            // Gigs sharing a label collapse into one entry through toSet, so each distinct label
            // counts as one item. Example: gigs 7 and 8 carry label B1 and the route lists gigs 7,
            // 8 and 9 under it. One key gets gigIds {7, 8, 9}, and remainingCount rises by one.
            for (batchScan in batchGigs.map { it.requiredBatchScan }.toSet()) {
                if (batchScan == null) continue
                val barcodeList = arrayListOf(batchScan)
                remainingCount++
                for (barcode in barcodeList) {
                    val key = normalizeBarcode(barcode)
                    // batchScanLabel maps the key back to the raw label so confirmBatchScan can
                    // find the route's batch list.
                    batchScanLabel[key] = batchScan
                    val route = preferenceStore.getDriverRoute()
                    if (route?.batchScans?.containsKey(batchScan) == true) {
                        // The first route entry creates the entity with that entry's GigDetail,
                        // and later entries only add their gig id to the same gigIds set.
                        route?.batchScans!![batchScan]?.entries?.forEach { entry ->
                            val existing = requiredBarcodes[key]
                            existing?.gigIds?.add(entry.key)
                            requiredBarcodes[key] = existing ?: BarcodeEntity(
                                hashSetOf(entry.key),
                                ScanType.REQUIRED,
                                batchScan,
                                entry.value,
                                GigScanType.MAIL_INNOVATIONS,
                            )
                        }
                    }
                }
            }
        }
    }

    /** Adds a single gig's pickup/optional barcodes to the relevant set. */
    private fun addGigBarcodesToRelevant(stopDetail: GigDetail) {
        val required = stopDetail.pickupBarcodes ?: emptyList()
        val optional = stopDetail.optionalBarcodes ?: emptyList()
        // Stored already normalized so anyInRelevantSet can compare scan keys directly. Duplicates
        // across gigs are kept.
        relevantBarcodes += required.map { normalizeBarcode(it) }
        relevantBarcodes += optional.map { normalizeBarcode(it) }
    }

    /** Returns the [ScanState]s of regular gigs, taking stored scans into account. */
    private fun buildPickupStates(stopsToCheck: List<GigDetail>): List<ScanState> {
        val result = mutableListOf<ScanState>()
        // A gig yields a state only on a pickup, bulk or grouped stop; any other stop gets no
        // states from here.
        val isBulk = preferenceStore.getAssignedConsolidations()?.first()?.isBulkDelivery == true
        for (stopDetail in stopsToCheck) {
            if (isPickupStop() || isBulk || isGroupedDelivery()) {
                var scanType = ScanType.REQUIRED

                val requiredBarcodes = mutableListOf<String>()
                stopDetail.pickupBarcodes?.let { list ->
                    requiredBarcodes.addAll(list.map { normalizeBarcode(it.lowercase()) })
                }
                val optional = stopDetail.optionalBarcodes?.map { normalizeBarcode(it.lowercase()) } ?: mutableListOf()
                val confirmedBarcodes = HashSet<String>()
                val leftoverBarcodes = HashSet<String>()
                // Stored scans hold original barcodes as storeAllBarcodes wrote them. Normalizing
                // them here turns them back into registry keys that compare with the gig's
                // required keys.
                val barcodesToScan = inMemoryScanned[stopDetail.id]
                    ?.map { normalizeBarcode(it.lowercase()) } ?: mutableListOf()

                // When every required key is stored, the whole gig is confirmed at once and the
                // counter drops by the number of required barcodes. Example: 3 stored required
                // barcodes with remainingCount 4 leave 1, the optional item. The isNotEmpty checks
                // keep gigs with no required barcodes off this path.
                if (barcodesToScan.containsAll(requiredBarcodes) && barcodesToScan.isNotEmpty() && (requiredBarcodes).isNotEmpty()) {
                    completedBarcodes.add(stopDetail.id)
                    val normalizedReq = requiredBarcodes.map { normalizeBarcode(it.lowercase()) }
                    normalizedReq.forEach { barcodeScanTimes[it] = System.currentTimeMillis() }
                    confirmedBarcodes.addAll(normalizedReq)
                    scanType = ScanType.REQUIRED_CONFIRMED
                    remainingCount -= normalizedReq.size
                } else {
                    // Partial progress: each stored key is confirmed and counted, and the rest
                    // stay pending. A stored key also listed as missing gets its missing mark
                    // back.
                    for (barcode in requiredBarcodes) {
                        val barcodeScanType = if (barcodesToScan.contains(barcode)) ScanType.SCANNED else ScanType.REQUIRED
                        val normalizedBarcode = normalizeBarcode(barcode)
                        if (barcodeScanType == ScanType.SCANNED) {
                            remainingCount--
                            confirmedBarcodes.add(normalizedBarcode)
                            barcodeScanTimes[normalizedBarcode] = System.currentTimeMillis()
                            val pendingList = inMemoryMissing[stopDetail.id]
                            if (pendingList?.contains(barcode) == true) {
                                confirmedMissing.getOrPut(stopDetail.id) { HashSet() }.add(normalizedBarcode)
                            }
                        } else {
                            leftoverBarcodes.add(normalizedBarcode)
                        }
                    }
                }

                // These sets are stored by reference, so the optional keys added to
                // confirmedBarcodes below also land in scannedBarcodes for this gig.
                scannedBarcodes[stopDetail.id] = confirmedBarcodes
                requiredPending[stopDetail.id] = leftoverBarcodes

                // Only the first optional barcode is checked against the stored scans. A hit
                // confirms every optional barcode and completes the gig even if required ones are
                // still pending, and the counter drops once for the optional group.
                val shippingTracking = optional.firstOrNull()
                if (optional.isNotEmpty()) {
                    if (barcodesToScan.contains(shippingTracking)) {
                        remainingCount--
                        completedBarcodes.add(stopDetail.id)
                        val normalizedOpt = optional.map { normalizeBarcode(it.lowercase()) }.toHashSet()
                        // The optional set is added to the gig's scanned set here.
                        confirmedBarcodes.addAll(normalizedOpt)
                        normalizedOpt.forEach { barcodeScanTimes[it] = System.currentTimeMillis() }
                        scanType = ScanType.OPTIONAL_CONFIRMED
                    } else {
                        optionalPending[stopDetail.id] = optional.map { normalizeBarcode(it.lowercase()) }.toHashSet()
                        scanType = ScanType.OPTIONAL
                    }
                }
                // scanType is whatever the last branch set, so an optional group overrides the
                // required result.
                result.add(normalScanState(stopDetail.id, scanType))
            }
        }
        return result
    }

    /** Returns [ScanState]s for the batch-scan barcodes of the stop. */
    private fun buildPendingStates(pendingBarcodes: Set<String?>): List<ScanState> {
        val result = mutableListOf<ScanState>()
        // Without a driver route no batch states are built, and grouped deliveries never get any.
        val route = preferenceStore.getDriverRoute() ?: return emptyList()
        if (isGroupedDelivery()) return emptyList()
        for (barcode in pendingBarcodes) {
            // The labels come from requiredBatchScan values filtered to be non-empty, so the
            // double-bangs hold.
            val gigs = route.batchScans?.get(barcode!!)
            val missing = ArrayList<String>()
            missing.addAll(arrayListOf(normalizeBarcode(barcode!!)))
            val scanned = HashSet<String>()
            val pending = HashSet<String>()
            // All gigs of one batch share the same scanned and pending set objects, so a change
            // through one gig's entry is seen by all of them.
            gigs?.entries?.forEach { (gigId, gigStop) ->
                val all = inMemoryScanned[gigId]
                    ?.map { normalizeBarcode(it.lowercase()) } ?: ArrayList()
                // A batch gig is confirmed once its own stored scans include the batch key. The
                // scan time written here is what makes the check after the loop treat the batch as
                // confirmed.
                if (all.containsAll(missing) && all.isNotEmpty()) {
                    completedBarcodes.add(gigStop.id)
                    val normalizedMissing = missing.map { normalizeBarcode(it.lowercase()) }
                    normalizedMissing.forEach { barcodeScanTimes[it] = System.currentTimeMillis() }
                    scanned.addAll(normalizedMissing)
                    scannedBarcodes[gigStop.id] = scanned
                } else {
                    pending.add(normalizeBarcode(barcode))
                    requiredPending[gigStop.id] = pending
                }
            }
            // A scan time for the key means some batch gig had stored it. That gives one confirmed
            // state and a single decrement for the whole batch; otherwise the state is REQUIRED.
            // Keys with no registered entity produce no state, and the state's id is whichever gig
            // id the HashSet yields first.
            val missingList = missingBarcodes(listOf(barcode))
            val key = normalizeBarcode(barcode)
            val entity = requiredBarcodes[key]

            if (missingList.isEmpty()) {
                if (entity != null) {
                    result.add(
                        bulkState(entity.gigIds.first(), ScanType.REQUIRED_CONFIRMED, key, entity.gigDetail),
                    )
                    remainingCount--
                }
            } else if (entity != null) {
                result.add(
                    bulkState(entity.gigIds.first(), ScanType.REQUIRED, key, entity.gigDetail),
                )
            }
        }
        return result
    }

    /** Registers pickup + optional barcodes for [stopDetail] into the registry. */
    private fun registerPickupBarcodes(stopDetail: GigDetail) {
        val required = stopDetail.pickupBarcodes ?: mutableListOf()
        val optional = stopDetail.optionalBarcodes ?: mutableListOf()
        // The optional barcodes count as one item together, since scanning any one of them
        // confirms them all. Example: 3 pickup and 2 optional barcodes add 4.
        remainingCount += (stopDetail.pickupBarcodes?.size ?: 0) + (if (optional.isNotEmpty()) 1 else 0)
        for (barcode in required) {
            val normalizedKey = normalizeBarcode(barcode)
            // A key shared by several gigs keeps one entity. Later gigs only add their id, and the
            // original barcode and GigDetail stay those of the first gig.
            val existing = requiredBarcodes[normalizedKey]
            existing?.gigIds?.add(stopDetail.id)
            val entity = existing ?: BarcodeEntity(
                hashSetOf(stopDetail.id),
                ScanType.REQUIRED,
                barcode,
                stopDetail,
                GigScanType.NORMAL,
            )
            requiredBarcodes[normalizedKey] = entity
        }
        for (barcode in optional) {
            val normalizedKey = normalizeBarcode(barcode)
            val existing = optionalBarcodes[normalizedKey]
            existing?.gigIds?.add(stopDetail.id)
            val entity = existing ?: BarcodeEntity(
                hashSetOf(stopDetail.id),
                ScanType.OPTIONAL,
                barcode,
                stopDetail,
                GigScanType.NORMAL_OPTIONAL,
            )
            optionalBarcodes[normalizedKey] = entity
        }
    }

    /** Returns current scan states for all registered gigs. */
    private fun buildScanStates(): List<ScanState> {
        val states = mutableListOf<ScanState>()
        // Batch gigs are split off unless the stop is a grouped delivery, where they are handled
        // like any other gig.
        val bulkBatchScans: Set<String?> = if (isGroupedDelivery()) {
            emptySet()
        } else {
            gigs.filter { !it.requiredBatchScan.isNullOrEmpty() }
                .map { it.requiredBatchScan }
                .toSet()
        }
        val filteredGigs = if (isGroupedDelivery()) gigs
        else gigs.filter { it.requiredBatchScan.isNullOrEmpty() }
        // The branch chosen here must match the one in buildBarcodeRegistry, since the state
        // builders subtract from the counter that registration filled.
        if (isAmazon) {
            if (labelSetKey.isNotEmpty()) {
                states += buildLabelSetBarcodes(filteredGigs)
            } else {
                states += buildAmazonStates(filteredGigs)
            }
        } else {
            states += buildPickupStates(filteredGigs)
            states += buildPendingStates(bulkBatchScans)
        }
        return states
    }

    /** Returns the states of the label-set barcodes for each of [stopsToCheck]. */
    private fun buildLabelSetBarcodes(stopsToCheck: List<GigDetail>): List<ScanState> {
        val result = mutableListOf<ScanState>()
        for (stopDetail in stopsToCheck) {
            // Re-reads the label set for each gig, and both double-bangs need the entry under
            // labelSetKey. A label counts as confirmed when a status was saved and the label is
            // not in its missingLabels, the list saveLabelSetStatus writes from the pending set.
            // Each gig subtracts once per confirmed label.
            val labelSets = preferenceStore.getLabelSet()!!
            val status = labelSets[labelSetKey]
            val confirmed = HashSet<String>()
            val leftovers = HashSet<String>()
            for (barcode in status!!.labelSetBarcodes) {
                val normalizedBarcode = normalizeBarcode(barcode)
                if (status.completed != null && !status.missingLabels.contains(normalizedBarcode)) {
                    remainingCount--
                    confirmed.add(normalizedBarcode)
                    // The state id is the label's hashCode, not a gig id; the label-set
                    // confirmation in buildAmazonScans uses the same id for the same label.
                    val state = amazonLabelState(
                        normalizedBarcode.hashCode(),
                        ScanType.REQUIRED_CONFIRMED,
                        normalizedBarcode,
                        stopDetail,
                    )
                    result.add(state)
                } else {
                    leftovers.add(normalizedBarcode)
                    val state = amazonLabelState(
                        normalizedBarcode.hashCode(),
                        ScanType.REQUIRED,
                        normalizedBarcode,
                        stopDetail,
                    )
                    result.add(state)
                }
            }
            for (b in confirmed) barcodeScanTimes[b] = System.currentTimeMillis()
            scannedBarcodes[stopDetail.id] = confirmed
            requiredPending[stopDetail.id] = leftovers
        }
        return result
    }

    /** Returns the states of Amazon gigs, keyed by their alternate id. */
    private fun buildAmazonStates(stopsToCheck: List<GigDetail>): List<ScanState> {
        val result = ArrayList<ScanState>()
        for (stopDetail in stopsToCheck) {
            // Gigs without alternateId1 get no state and no pending set, which matches
            // registration not counting them.
            val key = normalizeBarcode(stopDetail.alternateId1 ?: "")
            val confirmed = HashSet<String>()
            val leftovers = HashSet<String>()
            val storedScans = inMemoryScanned[stopDetail.id]
                ?.map { normalizeBarcode(it.lowercase()) } ?: ArrayList()
            if (key.isNotEmpty()) {
                // Stored scans are normalized the same way as the key, so an original barcode
                // written by storeAllBarcodes is recognized.
                if (storedScans.contains(key)) {
                    completedBarcodes.add(stopDetail.id)
                    barcodeScanTimes[key] = System.currentTimeMillis()
                    confirmed.add(key)
                    scannedBarcodes[stopDetail.id] = confirmed
                    result.add(amazonState(stopDetail.id, ScanType.REQUIRED_CONFIRMED, key, stopDetail))
                    remainingCount--
                    continue
                }
                leftovers.add(key)
                requiredPending[stopDetail.id] = leftovers
                result.add(amazonState(stopDetail.id, ScanType.REQUIRED, key, stopDetail))
            }
        }
        return result
    }

    /** Returns all barcodes for a gig as a list of [GigBarcodesStates], one per barcode with its highest state. */
    private fun entriesFor(gigId: Int): List<GigBarcodesStates> {
        // Adding order does not decide the result. For a barcode found in several sets, the entry
        // with the greater ScanType wins, and enum comparison follows declaration order, so a
        // barcode both scanned and missing shows whichever of SCANNED and MISSING is declared
        // later.
        val list = mutableListOf<GigBarcodesStates>()
        requiredPending[gigId]?.forEach { b ->
            list.add(GigBarcodesStates(b, ScanType.REQUIRED, gigId))
        }
        scannedBarcodes[gigId]?.forEach { b ->
            list.add(GigBarcodesStates(b, ScanType.SCANNED, gigId))
        }
        confirmedMissing[gigId]?.forEach { b ->
            list.add(GigBarcodesStates(b, ScanType.MISSING, gigId))
        }
        optionalPending[gigId]?.forEach { b ->
            list.add(GigBarcodesStates(b, ScanType.OPTIONAL, gigId))
        }
        val unique = mutableMapOf<String, GigBarcodesStates>()
        for (entry in list) {
            val existing = unique[entry.barcode]
            if (existing == null || entry.scanType > existing.scanType) unique[entry.barcode] = entry
        }
        return unique.values.toList()
    }

    /** Normal scan-state shorthand. */
    private fun normalScanState(id: Int, scanType: ScanType): ScanState.NormalState {
        // Title and agent are empty when the id is not one of this stop's gigs.
        val gigDetail = gigs.find { it.id == id }
        return ScanState.NormalState(
            id,
            scanType,
            entriesFor(id),
            gigDetail?.let { displayTitle(it) } ?: "",
            gigDetail?.let { displayAgentName(it) } ?: "",
        )
    }

    /** Scan-state shorthand for a confirmed optional barcode. */
    private fun optionalScanState(id: Int, scanType: ScanType): ScanState.NormalState {
        // Builds the same NormalState as normalScanState; only the caller's scanType differs.
        val gigDetail = gigs.find { it.id == id }
        return ScanState.NormalState(
            id,
            scanType,
            entriesFor(id),
            gigDetail?.let { displayTitle(it) } ?: "",
            gigDetail?.let { displayAgentName(it) } ?: "",
        )
    }

    /** Amazon scan-state shorthand. */
    private fun amazonState(id: Int, scanType: ScanType, barcode: String, gigDetail: GigDetail): ScanState.AmazonState {
        val agentName = displayAgentName(gigDetail)
        val address = deliveryAddress(gigDetail)
        // entriesFor is read at call time, so callers run the confirm step first for the new state
        // to show.
        val entries = entriesFor(id)
        return ScanState.AmazonState(id, scanType, entries, agentName, address, barcode)
    }

    /** Bulk-scan state shorthand. */
    private fun bulkState(id: Int, scanType: ScanType, barcode: String, gigDetail: GigDetail): ScanState.MailInnovationsState {
        // count is 0 when the gig has no batch label, the stop is grouped or the route has no list
        // for that label.
        val count = batchCount(gigDetail)
        val entries = entriesFor(id)
        return ScanState.MailInnovationsState(id, scanType, entries, barcode, count)
    }

    /** Label-set state shorthand. */
    private fun amazonLabelState(id: Int, scanType: ScanType, barcode: String, gigDetail: GigDetail): ScanState.AmazonLabelState {
        // Lists only this one barcode as the entry, with the same scan type, while the other
        // builders gather all of a gig's barcodes.
        val name = gigDetail.pickupAgent?.name ?: ""
        return ScanState.AmazonLabelState(
            id,
            scanType,
            listOf(GigBarcodesStates(barcode, scanType, id)),
            barcode,
            name,
        )
    }

    /** Records the first barcode of a manual entry as entered for each of its gigs. */
    private fun markLabelSet(barcodes: List<String>) {
        // Only the first barcode is used, and it is looked up by its normalized key.
        // Barcodes registered only as optional are not recorded.
        val barcodeKey = normalizeBarcode(barcodes.firstOrNull() ?: return)
        val entity = requiredBarcodes[barcodeKey] ?: return
        // A shared key is recorded for every gig of its entity, and storeAllBarcodes writes these
        // sets as the entered list.
        for (id in entity.gigIds) {
            labelSetMembership.getOrPut(id) { HashSet() }.add(barcodeKey)
        }
    }

    /** Confirms each registered barcode for its gigs and returns the new state with its label. */
    private fun buildAmazonScans(
        barcodes: List<String>,
        registry: Map<String, BarcodeEntity>,
    ): List<Pair<ScanState, ShippingLabel>> {
        val result = mutableListOf<Pair<ScanState, ShippingLabel>>()
        for (barcode in barcodes) {
            // Keys without an entity in the given registry are skipped. One barcode yields a pair
            // for each gig id of its entity.
            val entity = registry[barcode] ?: continue
            for (gigId in entity.gigIds) {
                // Each confirm call is evaluated as an argument before its state builder runs, so
                // the state's entries already show this scan.
                val state: ScanState = when (entity.gigScanType) {
                    GigScanType.MAIL_INNOVATIONS ->
                        bulkState(gigId, confirmBatchScan(gigId, barcode), barcode, entity.gigDetail)
                    GigScanType.AMAZON ->
                        amazonState(gigId, confirmRequiredScan(gigId, barcode), barcode, entity.gigDetail)
                    GigScanType.AMAZON_LABEL_SET -> {
                        val scanType = confirmLabelSetScan(gigId, barcode)
                        amazonLabelState(barcode.hashCode(), scanType, barcode, entity.gigDetail)
                    }
                    GigScanType.NORMAL ->
                        normalScanState(gigId, confirmRequiredScan(gigId, barcode))
                    // For an optional barcode shared by several gigs, confirmOptionalScan runs
                    // once per gig and the counter drops once per gig, matching the one item each
                    // gig added at registration.
                    GigScanType.NORMAL_OPTIONAL -> {
                        confirmOptionalScan(gigId, barcode)
                        optionalScanState(gigId, ScanType.OPTIONAL_CONFIRMED)
                    }
                }
                val label = shippingLabel(barcode, entity.gigScanType, entity.gigDetail)
                result.add(state to label)
            }
        }
        return result
    }

    /** Confirms a label-set barcode; always counts one item as done. */
    private fun confirmLabelSetScan(id: Int, barcode: String): ScanType {
        // The counter drops by one whether or not the label was pending for this gig, through
        // addScan when it was. The gig is completed only when it has a pending set that is now
        // empty.
        val pending = requiredPending[id]
        if (pending?.remove(barcode) == true) {
            addScan(id, barcode)
        } else {
            remainingCount--
        }
        if (pending?.isEmpty() == true) {
            completedBarcodes.add(id)
        }
        return ScanType.REQUIRED_CONFIRMED
    }

    /** Confirms a batch-scan barcode for every gig of its batch once it is the last pending one. */
    private fun confirmBatchScan(id: Int, barcode: String): ScanType {
        // A gig with no pending set, or any gig on a grouped stop, stays REQUIRED and no counter
        // changes.
        val pending = requiredPending[id] ?: return ScanType.REQUIRED
        if (isGroupedDelivery()) return ScanType.REQUIRED
        // The batch is confirmed only while exactly one pending barcode remains for this gig.
        // Every gig of the batch is then recorded as scanned, and remainingCount drops once for
        // the batch.
        if (pending.size == 1) {
            // The key is the pending entry, not the scanned barcode, and only a pending key known
            // as a batch key triggers the batch. Example: gigs 7, 8 and 9 share pending {b1};
            // scanning b1 for gig 7 drops remainingCount once, clears b1 from the shared set and
            // marks all three scanned and completed.
            val key = pending.first()
            val route = preferenceStore.getDriverRoute()
            if (batchScanLabel.containsKey(key)) {
                val batchScan = batchScanLabel.getValue(key)
                remainingCount--
                route?.batchScans!![batchScan]?.entries?.forEach { entry ->
                    val gigId = entry.key
                    val gigPending = requiredPending[gigId]
                    if (gigPending != null && gigPending.contains(barcode)) {
                        gigPending.remove(barcode)
                    }
                    scannedBarcodes.getOrPut(gigId) { HashSet() }.add(barcode)
                    barcodeScanTimes[barcode] = System.currentTimeMillis()
                    completedBarcodes.add(gigId)
                }
            }
        }
        // Returned for any gig that has a pending set on a non-grouped stop, even when the size
        // check above skipped the batch confirmation.
        return ScanType.REQUIRED_CONFIRMED
    }

    /** Confirms a required barcode; the gig is confirmed when nothing is pending any more. */
    private fun confirmRequiredScan(id: Int, barcode: String): ScanType {
        // Example: with pending {a, b}, scanning a removes it, counts one and returns REQUIRED;
        // scanning b empties the set and returns REQUIRED_CONFIRMED. A barcode that is not pending
        // changes no counter.
        val pending = requiredPending[id]
        val scanType = ScanType.REQUIRED
        if (pending?.remove(barcode) == true) {
            addScan(id, barcode)
        }
        if (pending?.isEmpty() == true) {
            if (!completedBarcodes.contains(id)) {
                completedBarcodes.add(id)
            }
            return ScanType.REQUIRED_CONFIRMED
        }
        return scanType
    }

    /** Confirms all optional barcodes of a gig once one of them was scanned. */
    private fun confirmOptionalScan(id: Int, barcode: String) {
        // Collects every optional key whose entity lists this gig and gives each one a scan time,
        // so later reads of the other optional barcodes count as already scanned.
        val matching = optionalBarcodes.filter { it.value.gigIds.contains(id) }
        val keys = matching.map { it.key }
        for (key in keys) {
            barcodeScanTimes[key] = System.currentTimeMillis()
        }
        val keySet = keys.toHashSet()
        shippingTracking[id] = barcode
        optionalPending[id]?.removeAll(keySet)
        // Only an existing scanned set is extended; unlike addScan, this creates no set.
        scannedBarcodes[id]?.addAll(keySet)
        if (!completedBarcodes.contains(id)) {
            completedBarcodes.add(id)
        }
        // One decrement per call, matching the single item registration counts for a gig's
        // optional group.
        remainingCount--
    }

    /** Marks/unmarks a gig as missing when the user taps on it. */
    suspend fun itemClicked(id: Int, barcode: String) {
        // Taps on completed gigs are ignored, so a confirmed gig cannot change through here.
        if (completedBarcodes.contains(id)) return

        val missing = confirmedMissing[id]

        // A tap on a barcode not yet marked missing changes no state. It only emits a ScanEvent,
        // and the marking itself is done by isMissingEntry.
        if (missing == null || missing.isEmpty() || !missing.contains(barcode)) {
            val gigDetail = stop?.getGigDetail(id)
            // True when the gig has exactly one more pickup barcode than barcodes already marked
            // missing. Example: 3 pickup barcodes with 2 missing gives 3 == 2 + 1, so true. With
            // no missing set and one pickup barcode, 1 == 0 + 1 is also true. A gig outside the
            // stop gives null, which never matches.
            val isOptional = gigDetail?.pickupBarcodes?.size == (missing?.size ?: 0) + 1
            val batchScans = stop?.gigDetails
                ?.filter { !it.requiredBatchScan.isNullOrEmpty() }
                ?.map { it.requiredBatchScan } ?: emptyList()
            // Compares the trimmed barcode with the raw batch labels of the stop's gigs, not with
            // normalized keys.
            val isBatch = batchScans.contains(barcode.trim())
            val gigDetailOrFirst = stop?.getGigDetail(id) ?: gigs.first()
            // isPickup holds when the gig, or the first gig if the id is not in the stop, already
            // has a PICKUP_CONFIRMED event. It picks the alert title and chooses between the
            // Cancel and ScanItem events.
            val isPickup = gigDetailOrFirst.hasEvent(EventType.PICKUP_CONFIRMED)
            if (!isOptional && !isBatch) {
                val title = if (!isPickup) R.string.alert_stop_not_arrived_item_missing
                            else R.string.alert_gig_not_arrived_item_missing
                // Stops that contain any label-pickup gig get no missing-item prompt.
                if (gigs.any { it.isLabelPickup() }) return
                lifecycleScope.launch {
                    _pickupEvents.emit(ScanEvent.ItemMissing(barcode, title))
                }
            } else {
                if (!isPickup) {
                    lifecycleScope.launch {
                        _pickupEvents.emit(ScanEvent.Cancel(isBatch))
                    }
                } else {
                    lifecycleScope.launch {
                        _pickupEvents.emit(ScanEvent.ScanItem)
                    }
                }
            }
            return
        }

        // A tap on a barcode already marked missing undoes the mark. The barcode loses its scan
        // time, leaves the scanned set and returns to pending so it can be scanned again, and the
        // counter goes back up by one.
        barcodeScanTimes.remove(barcode)
        scannedBarcodes[id]?.remove(barcode)
        requiredPending[id]?.add(barcode)
        confirmedMissing[id]?.remove(barcode)
        removeMissingBarcode(id, barcode)
        // Runs before the state is built; storeAllBarcodes skips gigs whose scanned set is now
        // empty.
        storeAllBarcodes()
        val state = normalScanState(id, ScanType.REQUIRED)
        // Pre-increment, so the emitted value already includes the restored item.
        _scanCount.emit(++remainingCount)
        lifecycleScope.launch {
            _gigEvents.emit(state)
        }
    }

    /** Manually marks a barcode as missing; triggers completion if all resolved. */
    suspend fun isMissingEntry(barcode: String) {
        // The barcode is looked up as given, so callers must pass the normalized key; the keys
        // that state entries carry are normalized.
        val entity = requiredBarcodes[barcode] ?: return
        for (id in entity.gigIds) {
            val set = confirmedMissing.getOrPut(id) { HashSet() }
            set.add(barcode)
            // Exactly one decrement per gig: a barcode that is not pending is counted here, and a
            // pending one is counted when confirmRequiredScan removes it. Either way the barcode
            // ends up both scanned and missing.
            if (requiredPending[id]?.contains(barcode) != true) addScan(id, barcode)
            confirmRequiredScan(id, barcode)
            // The state is always emitted as REQUIRED, whatever confirmRequiredScan returned, and
            // completion emits plain Completed, never the label-set variant.
            _gigEvents.emit(normalScanState(id, ScanType.REQUIRED))
            if (isAllScanned()) _stateEvents.emit(OrderState.Completed)
            _scanCount.emit(remainingCount)
        }
    }

    /** Counts a barcode as scanned for a gig. */
    private fun addScan(id: Int, barcode: String) {
        // The scan time set here is what missingBarcodes and the debounce use to treat the barcode
        // as already scanned.
        remainingCount--
        scannedBarcodes.getOrPut(id) { HashSet() }.add(barcode)
        barcodeScanTimes[barcode] = System.currentTimeMillis()
    }

    private fun addEnteredBarcode(id: Int, barcode: String) {
        // Keeps the per-gig list free of duplicates; storeAllBarcodes feeds it original barcodes.
        val list = inMemoryEntered.getOrPut(id) { ArrayList() }
        if (!list.contains(barcode)) list.add(barcode)
    }

    private fun addMissingBarcode(id: Int, barcode: String) {
        val list = inMemoryMissing.getOrPut(id) { ArrayList() }
        if (!list.contains(barcode)) list.add(barcode)
    }

    private fun removeMissingBarcode(id: Int, barcode: String) {
        inMemoryMissing[id]?.remove(barcode)
    }

    /** Loads the stored scans and emits the resulting states. */
    /** Every barcode confirmed as scanned, over all gigs of the stop. */
    fun scannedBarcodes(): HashSet<String> = scannedBarcodes.values.flatten().toHashSet()

    /**
     * Must follow loadStop and run once per load. The builders subtract stored scans from the
     * counter that registration set, so a second run without a new loadStop would subtract them
     * again.
     */
    suspend fun fetchLocalBarcodes() {
        // Reading storage, building states and every emit all run on ioDispatcher, and the caller
        // suspends until the last emit is taken.
        withContext(ioDispatcher) {
            fetchAllStoredBarcodes()
            // Building the states also fills completedBarcodes, the pending and scanned sets, the
            // scan times and remainingCount from the stored scans.
            val states = buildScanStates()
            // The counters below go out only once, after the last state. With an empty state list
            // the loop body never runs, so they are emitted after the loop instead.
            var emitted = 0
            for (state in states) {
                _gigEvents.emit(state)
                emitted++
                if (emitted == states.size) {
                    _remaining.emit(emitted)
                    _pickupEvents.emit(ScanEvent.HideLoading)
                    _scanCount.emit(remainingCount)
                }
            }
            if (states.isEmpty()) {
                _remaining.emit(0)
                _pickupEvents.emit(ScanEvent.HideLoading)
                _scanCount.emit(remainingCount)
            }
        }
    }

    /** Persists all barcode state to [talradorRoomRepository]. */
    suspend fun storeLocalBarcodes(): Int = withContext(ioDispatcher) {
        // The label-set status is saved first, so a reload sees the same pending labels as the
        // stored scans.
        if (labelSetKey.isNotEmpty()) {
            saveLabelSetStatus()
        }
        storeAllBarcodes()
    }

    private suspend fun storeAllBarcodes(): Int = withContext(Dispatchers.IO) {
        // Store scanned, entered and missing barcodes
        for ((gigId, barcodes) in scannedBarcodes) {
            // Only gigs with at least one scanned barcode are written; a gig whose set is empty
            // keeps the record stored before.
            if (barcodes.isEmpty()) continue
            val resolved = ArrayList<String>()
            for (barcode in barcodes) {
                // Keys are turned back into the registry's original barcode, and normalizing that
                // again on load gives the same key. Keys in neither registry are stored as they
                // are.
                val label = if (requiredBarcodes.containsKey(barcode)) {
                    requiredBarcodes[barcode]?.originalBarcode ?: barcode
                } else if (optionalBarcodes.containsKey(barcode)) {
                    optionalBarcodes[barcode]?.originalBarcode ?: barcode
                } else {
                    barcode
                }
                resolved.add(label)
                // The in-memory entered and missing lists receive the original barcode, while the
                // JSON below writes the normalized key sets.
                labelSetMembership[gigId]?.let { entered ->
                    if (entered.contains(barcode)) addEnteredBarcode(gigId, label)
                }
                confirmedMissing[gigId]?.let { missing ->
                    if (missing.contains(barcode)) addMissingBarcode(gigId, label)
                }
            }
            val scannedJson = json.encodeToString(resolved)
            val enteredJson = json.encodeToString(labelSetMembership[gigId] ?: HashSet())
            val missingJson = json.encodeToString(confirmedMissing[gigId] ?: HashSet())
            // An existing record is copied so its other fields survive; a gig without one starts
            // from a new BarcodeScan holding only its id.
            val stored = talradorRoomRepository.getBarcodes(gigId) ?: BarcodeScan(gigId = gigId)
            Log.e(
                "BarcodeRepository",
                "id: $gigId, scan: $scannedJson, enter: $enteredJson, miss: $missingJson, store: $stored",
            )
            talradorRoomRepository.storeBarcodes(
                stored.copy(missing = missingJson, entered = enteredJson, scanned = scannedJson),
            )
        }
        // Store the remaining optional barcodes of gigs confirmed by an optional scan
        for ((gigId, items) in shippingTracking) {
            val pending = optionalPending[gigId] ?: continue
            val missingList = ArrayList<String>()
            for (barcode in pending.filter { it != items }) {
                var label = barcode
                if (optionalBarcodes.containsKey(barcode)) {
                    optionalBarcodes[barcode]?.originalBarcode?.let { label = it }
                }
                missingList.add(label)
            }
            val missingJson = json.encodeToString(missingList)
            val stored = talradorRoomRepository.getBarcodes(gigId) ?: BarcodeScan(gigId = gigId)
            talradorRoomRepository.storeBarcodes(stored.copy(missing = missingJson))
        }
        // The result is always 1.
        1
    }

    /** Fetches all stored barcode lists from local storage. */
    private suspend fun fetchAllStoredBarcodes() {
        for (stopDetail in gigs) {
            // Gigs with no stored record get no entries, which the builders read as nothing
            // scanned. Each field holds JSON for a string list, and a malformed one makes
            // decodeFromString throw and stops the load.
            val stored = talradorRoomRepository.getBarcodes(stopDetail.id) ?: continue
            val scanned = json.decodeFromString<ArrayList<String>>(stored.scanned)
            val missing = json.decodeFromString<ArrayList<String>>(stored.missing)
            val entered = json.decodeFromString<ArrayList<String>>(stored.entered)
            inMemoryScanned[stopDetail.id] = scanned
            inMemoryMissing[stopDetail.id] = missing
            inMemoryEntered[stopDetail.id] = entered
        }
    }

    /** Dispatches a failed-scan analytics event. */
    suspend fun logFailedScan(barcode: String, isManualEntry: Boolean, reason: String) {
        if (barcode.isEmpty()) return
        // Gig and consolidation ids are sent as the text of a distinct list, for example [12, 15].
        // gigs[0] needs a loaded, non-empty stop, and a null map position leaves both coordinates
        // null.
        val gigIdStr = gigs.map { it.id.toString() }.distinct().toString()
        val consolidationIdStr = gigs.map { it.consolidationId }.distinct().toString()
        val senderId = gigs[0].sender.id
        val driverLocation = mapPosition?.getPosition()
        val scanMethod = if (isManualEntry) "manual" else "auto"
        performGigEvents.logFailedItemScan(
            gigIdStr,
            consolidationIdStr,
            driverLocation?.latitude,
            driverLocation?.longitude,
            senderId,
            barcode,
            scanMethod,
            reason,
        )
    }

    /** Saves the current label-set status with the still-pending labels of the stop's gig. */
    private fun saveLabelSetStatus() {
        val labelSets = preferenceStore.getLabelSet() ?: return
        val status = labelSets[labelSetKey] ?: return
        // The missing labels come only from the pending set of the stop's gig, so stop must be
        // loaded and that gig must have a pending set or the double-bangs throw. An empty set
        // saves the status as complete, and buildLabelSetBarcodes then reads every label as
        // confirmed.
        val missingLabels = requiredPending[stop!!.gig.id]!!.toCollection(ArrayList())
        val complete = missingLabels.size == 0
        labelSets[labelSetKey] = LabelSetGenerator.LabelSetStatus(status.labelSetBarcodes, complete, missingLabels)
        preferenceStore.setLabelSet(json.encodeToString(labelSets))
    }

    /** Returns whether any barcode is in the relevant set. */
    private fun anyInRelevantSet(barcodes: List<String>): Boolean {
        for (barcode in barcodes) {
            // Both sides are normalized keys, so matching ignores case and punctuation.
            if (relevantBarcodes.contains(barcode)) return true
        }
        return false
    }

    /** Display title for a gig (batch scan count, reference number, or default title). */
    private fun displayTitle(gigDetail: GigDetail): String {
        val batchScan = gigDetail.requiredBatchScan
        // The batch branch needs a loaded stop that is not grouped. The title is then the number
        // of gigs in the route's batch list, 0 when the route has none, and refId and title are
        // not used.
        if (!batchScan.isNullOrEmpty() && stop?.isGroupedDelivery() == false) {
            val route = preferenceStore.getDriverRoute()
            val batch = route?.batchScans?.get(gigDetail.requiredBatchScan ?: "")
            return (batch?.size ?: 0).toString()
        }
        return if (!gigDetail.refId.isNullOrEmpty()) gigDetail.refId!! else gigDetail.title
    }

    /** Package count of the gig's batch scan, or else the delivery agent's name. */
    private fun displayAgentName(gigDetail: GigDetail): String {
        val batchScan = gigDetail.requiredBatchScan
        if (!batchScan.isNullOrEmpty() && stop?.isGroupedDelivery() == false) {
            val route = preferenceStore.getDriverRoute()
            if (route?.batchScans?.containsKey(batchScan) == true) {
                // The plural string is chosen and formatted with the number of gigs in the batch;
                // without a route entry the agent name is used instead.
                val count = route?.batchScans!![batchScan]?.entries?.size ?: 0
                return context.resources.getQuantityString(2131820600, count, count)
            }
        }
        // Empty when the gig has no delivery agent.
        return gigDetail.deliveryAgent?.name ?: ""
    }

    /** Creates a [ShippingLabel] for a scanned barcode. */
    private fun shippingLabel(barcode: String, scanType: GigScanType, gigDetail: GigDetail): ShippingLabel {
        // The when covers every GigScanType constant, so a new constant does not compile until a
        // label is chosen for it.
        return when (scanType) {
            GigScanType.MAIL_INNOVATIONS -> bulkShippingLabel(barcode, gigDetail)
            GigScanType.AMAZON -> amazonShippingLabel(barcode, gigDetail)
            GigScanType.AMAZON_LABEL_SET -> amazonLabelShippingLabel(barcode, gigDetail)
            GigScanType.NORMAL, GigScanType.NORMAL_OPTIONAL ->
                normalShippingLabel(barcode, gigDetail)
        }
    }

    private fun bulkShippingLabel(barcode: String, gigDetail: GigDetail): ShippingLabel.MailInnovations =
        ShippingLabel.MailInnovations(barcode, batchCount(gigDetail))

    private fun amazonShippingLabel(barcode: String, gigDetail: GigDetail): ShippingLabel.Amazon {
        val activeAddress = gigDetail.pickupLocation.activeAddress
        val name = gigDetail.pickupAgent?.name ?: ""
        return ShippingLabel.Amazon(barcode, name, activeAddress)
    }

    /**
     * Builds the same label as amazonShippingLabel: the pickup agent's name and the pickup
     * location's active address.
     */
    private fun amazonLabelShippingLabel(barcode: String, gigDetail: GigDetail): ShippingLabel.Amazon {
        val activeAddress = gigDetail.pickupLocation.activeAddress
        val name = gigDetail.pickupAgent?.name ?: ""
        return ShippingLabel.Amazon(barcode, name, activeAddress)
    }

    /**
     * Uses the delivery address and displayAgentName, which for a batch gig on a non-grouped stop
     * gives a package count rather than a name.
     */
    private fun normalShippingLabel(barcode: String, gigDetail: GigDetail): ShippingLabel.Normal =
        ShippingLabel.Normal(
            barcode,
            deliveryAddress(gigDetail),
            displayAgentName(gigDetail),
            consolidationLabelCode(gigDetail),
        )

    private fun batchCount(gigDetail: GigDetail): Int {
        val batchScan = gigDetail.requiredBatchScan
        if (!batchScan.isNullOrEmpty() && stop?.isGroupedDelivery() == false) {
            val route = preferenceStore.getDriverRoute()
            val batch = route?.batchScans?.get(gigDetail.requiredBatchScan ?: "")
            if (batch != null) return batch.size
        }
        return 0
    }

    private fun deliveryAddress(gigDetail: GigDetail): String =
        gigDetail.deliveryLocation.displayAddress

    private fun consolidationLabelCode(gigDetail: GigDetail): String {
        // Empty when no consolidations are stored, none matches the gig's consolidationId or it
        // yields no label code.
        val consolidations = preferenceStore.getAssignedConsolidations() ?: return ""
        val consolidation = consolidations.firstOrNull { it.id == gigDetail.consolidationId }
        return consolidation?.gigLabelCode(gigDetail.id) ?: ""
    }

    /**
     * Normalises a barcode string: strips non-alphanumeric chars and lowercases it.
     * When the first gig's sender settings allow partial matches, returns the first
     * registered key contained in the barcode (ignoring case) instead.
     */
    private fun normalizeBarcode(barcode: String): String {
        val normalized = barcode
            .filter { it.isLetterOrDigit() }
        // allowPartialBarcodeMatch decides when it is set; returnSenderUps applies only when it is
        // null, and both null means exact matching. gigs[0] requires a loaded, non-empty stop.
        val allowPartial = gigs[0].settings?.allowPartialBarcodeMatch ?: gigs[0].settings?.returnSenderUps ?: false
        if (allowPartial) {
            // Scans required keys and then optional ones, in map order, and returns the first key
            // the read contains. Example: with abc123 registered, X-ABC1234 becomes XABC1234,
            // contains abc123 ignoring case and returns abc123. This also runs while the
            // registries are filled, so a later barcode containing an earlier key is stored under
            // it.
            for ((key, _) in requiredBarcodes) {
                if (normalized.contains(key, ignoreCase = true)) return key
            }
            for ((key, _) in optionalBarcodes) {
                if (normalized.contains(key, ignoreCase = true)) return key
            }
        }
        // Example without a partial match: 1Z-999 aa becomes 1z999aa.
        return normalized.lowercase()
    }

    // ── Flow accessors ────────────────────────────────────────────────────────

    // The names the chat view model calls these by.

    fun updateGigDetails(stopDetail: StopDetail, isAmazonStop: Boolean, labelKey: String, allGigDetails: List<GigDetail?>) =
        loadStop(stopDetail, isAmazonStop, labelKey, allGigDetails)

    /**
     * Each alias forwards unchanged, and checkBarcodes never passes shouldComplete, so it always
     * runs the full check.
     */
    suspend fun loadLocalBarcodes() = fetchLocalBarcodes()

    suspend fun checkBarcodes(barcodes: List<String>, isManualEntry: Boolean) = checkBarcodeState(barcodes, isManualEntry)

    suspend fun markBarcodeMissing(barcode: String) = isMissingEntry(barcode)

    suspend fun handleItemClicked(id: Int, barcode: String) = itemClicked(id, barcode)
}
