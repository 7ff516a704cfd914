/*
 * Holds the state of a barcode scanning screen and turns camera detections, manual entries and
 * stop details into one UI state. Every change to that state goes through dispatch as an action,
 * and observers read it through scanStates and scanSessionState. Camera frames enter through
 * checkBarcodeDetections, which drops repeats. It then checks what is left against the route's
 * barcodes, shows overlays and recounts progress. loadStopDetail must run before the analytics and
 * scanning paths that read stopDetail. Until then, stopDetail is not initialised.
 */
package com.talrador.drive.android.app.photo.barcode

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.app.data.model.StopDetail
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActiveRouteRepository
import unnamed.BarcodeAction
import unnamed.BarcodeCount
import unnamed.BarcodeDetail
import unnamed.BarcodeDetection
import unnamed.BarcodeEntry
import unnamed.BarcodeItem
import unnamed.BarcodeOverlay
import unnamed.BarcodeRepository
import unnamed.BarcodeScannerUiState
import unnamed.BarcodeSession
import unnamed.ClearBarcodeDetail
import unnamed.ClearItems
import unnamed.ManualScanState
import unnamed.ManualScanStateIdle
import unnamed.NoBarcodeEntry
import unnamed.OrderInformationCardState
import unnamed.ResetManualEntry
import unnamed.ScanAnalytics
import unnamed.ScanSessionState
import unnamed.ScanStatus
import unnamed.ScannerResetEvent
import unnamed.SearchScanState
import unnamed.SetLoading
import unnamed.ShowBarcodeDetail
import unnamed.StopDetailHolder
import unnamed.UpdateBarcodeCount
import unnamed.UpdateManualMessage
import unnamed.UpdateManualQuery
import unnamed.UpdateManualStatus
import unnamed.UpdateProgress
import unnamed.UpdateProgressTotal
import unnamed.UpdateScanState
import unnamed.UpsertItem

class BarcodeViewModel(
    private val preferencesHolder: PreferencesHolder,
    internal val activeRouteRepository: ActiveRouteRepository,
    private val stopDetailHolder: StopDetailHolder,
    private val gigRepository: BarcodeRepository,
    private val searchRepository: BarcodeRepository,
    private val barcodeSession: BarcodeSession,
    analyticsLogger: AnalyticsLogger,
) : ViewModel() {
    /**
     * Tracks the running overlay job. It is cancelled before a new one starts, and whenever
     * transient state or the gig is reset, so at most one runs at a time.
     */
    private var scanJob: Job? = null
    private val scanLock = Any()
    private var scanGeneration = 0
    /**
     * Set only by loadStopDetail. Reading it earlier throws UninitializedPropertyAccessException,
     * which sendManualScanAnalytics catches and logs.
     */
    lateinit var stopDetail: StopDetail
    /**
     * Builds up the matched, failed, manual and missing barcodes across calls. checkBarcodes
     * writes to it and updateBarcodeCount reads its totals.
     */
    internal val searchScanState = SearchScanState(Dispatchers.Default)
    private val analyticsHolder = ScanAnalytics(analyticsLogger)
    /**
     * Maps a normalised barcode to the time it was last accepted, in milliseconds. Entries older
     * than RECENT_SCAN_RETENTION_MS are removed on each detection batch, so the map stays small.
     */
    private val recentScans = LinkedHashMap<String, Long>()
    /**
     * The single UI state. It changes only through atomic updates, so concurrent callers never
     * overwrite each other's fields.
     */
    private val state = MutableStateFlow(
        BarcodeScannerUiState(
            0,
            0,
            emptyList(),
            null,
            BarcodeDetail(),
            ScanSessionState("", true, "", true, false, emptyList(), "", false),
            ManualScanState("", NoBarcodeEntry, ""),
            BarcodeCount(),
            true,
        )
    )
    val scanStates = state.asStateFlow()
    /**
     * Because it uses SharingStarted.Eagerly, it collects from creation for the life of
     * viewModelScope and always holds the latest scanState.
     */
    val scanSessionState = scanStates
        .map { it.scanState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, state.value.scanState)
    private val _scannerEvents = MutableSharedFlow<Any>()
    val scannerEvents: SharedFlow<Any> = _scannerEvents
    val barcodeItems = SnapshotStateList<BarcodeItem>()
    private val _scannerResult = MutableSharedFlow<Any?>()
    val scannerResult: SharedFlow<Any?> = _scannerResult
    val barcodeDetectionState = mutableStateOf(BarcodeDetail())
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent command.
     */
    private val _scanCommands = MutableSharedFlow<Any>(replay = 1)
    val scanCommands = _scanCommands.asSharedFlow()
    private val scanCount = MutableStateFlow("")
    private val orderCardState = MutableStateFlow(NoBarcodeEntry)
    private val manualEntry = MutableStateFlow("")
    val manualEntryText = manualEntry.asStateFlow()
    // The scanner's events and results (collectScannerEvents/Results/Errors) land here.
    internal val repository: BarcodeRepository get() = gigRepository
    internal val scanStatus = MutableStateFlow<ScanStatus>(ScanStatus.Idle)
    internal val orderInfoCardState = MutableStateFlow(OrderInformationCardState())

    /**
     * The scan state is reset through the repository before the collectors start, so they first
     * see a clean session.
     */
    init {
        val initialScanState = searchRepository.updateScanState(state.value.scanState, 0, 0, "", false)
        dispatch(UpdateScanState(initialScanState))
        collectManualEntryQuery()
        collectScannerEvents()
    }

    private fun collectManualEntryQuery() {
        viewModelScope.launch { }
    }

    private fun collectScannerEvents() {
        viewModelScope.launch { }
        viewModelScope.launch { }
        viewModelScope.launch { }
        viewModelScope.launch { }
        viewModelScope.launch { }
    }

    // Applies a single action to the UI state atomically.
    fun dispatch(action: BarcodeAction) {
        // MutableStateFlow.update retries the lambda if another thread changes the state first.
        // The when branches therefore only build new copies and have no side effects.
        state.update { old ->
            when (action) {
                is UpdateProgress -> old.copy(progress = action.value)
                is UpdateProgressTotal -> old.copy(progressTotal = action.value)
                is UpsertItem -> {
                    // Upserts by id. For items [A(id=1), B(id=2)] and an incoming B' with id 2,
                    // index is 1 and B is replaced in place. An unknown id is appended at the end
                    // instead.
                    val index = old.items.indexOfFirst { it.id == action.item.id }
                    val items = if (index == -1) {
                        old.items + action.item
                    } else {
                        // The list is copied before set, so the previous state's list is never
                        // mutated.
                        ArrayList(old.items).apply { set(index, action.item) }
                    }
                    old.copy(items = items)
                }
                is ShowBarcodeDetail -> old.copy(
                    selectedBarcode = action.selectedBarcode,
                    barcodeDetail = action.barcodeDetail,
                )
                is UpdateManualQuery -> old.copy(manualEntry = old.manualEntry.copy(query = action.value))
                is UpdateManualStatus -> old.copy(manualEntry = old.manualEntry.copy(status = action.value))
                is UpdateManualMessage -> old.copy(manualEntry = old.manualEntry.copy(message = action.value))
                is UpdateBarcodeCount -> old.copy(barcodeCount = action.barcodeCount)
                is SetLoading -> old.copy(isLoading = action.value)
                is UpdateScanState -> old.copy(scanState = action.scanState)
                ClearBarcodeDetail -> old.copy(selectedBarcode = null, barcodeDetail = BarcodeDetail())
                ResetManualEntry -> old.copy(manualEntry = ManualScanState("", NoBarcodeEntry, ""))
                ClearItems -> old.copy(items = emptyList())
            }
        }
    }

    // The slices reach the session and the route's use cases under these names.
    internal val scanSession get() = barcodeSession
    internal val useCases get() = activeRouteRepository

    // The manual entry's slices: the typed text is manualEntry; its search results and the entry's state.
    internal val manualQueryInput get() = manualEntry
    internal val manualBarcodeText get() = manualEntry
    internal val manualEntryCode get() = manualEntry
    internal val manualResult = MutableStateFlow<ManualScanState>(ManualScanState.Empty)
    internal val manualScanStateFlow = MutableStateFlow<ManualScanState>(ManualScanStateIdle)
    internal val manualQueries = MutableSharedFlow<String>()
    internal val scannedBarcode = MutableSharedFlow<String>()
    internal val uiState get() = scanStates
    internal val searchState get() = scanSessionState
    internal val searchDataState get() = searchScanState

    internal fun sendEvent(event: Any) {
        viewModelScope.launch { _scannerEvents.emit(event) }
    }

    // The manual entry sheet raises its events through here.
    internal fun handleEvent(event: Any) = sendEvent(event)

    internal fun refreshBarcodes() = updateBarcodeCount()

    internal fun setScanStatus(status: ScanStatus) {
        scanStatus.value = status
    }

    fun currentBarcodeCount(): BarcodeCount {
        return state.value.barcodeCount
    }

    /**
     * A missing stop detail falls back to an empty StopDetail. A missing route gives an empty gig
     * id list. Loading is flagged before the gig state is reset and local barcodes are fetched.
     */
    fun loadStopDetail() {
        val gigDetail = stopDetailHolder.getStopDetail()
        stopDetail = gigDetail ?: StopDetail()
        val activeRoute = preferencesHolder.getDriverRoute()
        val gigIds = activeRoute?.getAllGigIds() ?: arrayListOf()
        val orders = ArrayList(preferencesHolder.getOrders(gigIds))

        dispatch(SetLoading(true))
        setGigDetail(stopDetail, orders)
        fetchLocalBarcodes()
    }

    fun itemClicked(itemIndex: Int, itemValue: String) {
        viewModelScope.launch { }
    }

    fun manualBarcodeEntry(barcodeData: BarcodeEntry) {
        viewModelScope.launch(Dispatchers.IO) { }
    }

    fun missingBarcode(missingReason: String) {
        viewModelScope.launch(Dispatchers.Default) { }
    }

    fun sendManualScanAnalytics() {
        try {
            // Any of these lookups can throw, and the catch below keeps an analytics failure from
            // reaching the caller.
            val gigId = stopDetail.getGig().id
            val activityName = if (stopDetail.isPickup) "pickup" else "delivery"
            val gigIndex = stopDetail.index.toString()

            analyticsHolder.trackManualScan(
                gigId,
                activityName,
                gigIndex,
                currentBarcodeCount().totalBarcodeCount,
                currentBarcodeCount().totalFailedBarcodeCount,
                currentBarcodeCount().scannedBarcodeCount,
                currentBarcodeCount().manuallyScannedBarcodeCount,
                currentBarcodeCount().barcodeConfigured
            )
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Unable to send manual scan analytics", e)
        }
    }

    fun searchGigPhotoBarcode(barcodeData: BarcodeEntry?) {
        viewModelScope.launch { }
    }

    fun storeLocalBarcodes() {
        viewModelScope.launch(Dispatchers.IO) { }
    }

    /**
     * Runs on the caller's thread up to the launch, so recentScans is only touched there. Only the
     * barcode check and the UI updates move to Dispatchers.Default.
     */
    fun checkBarcodeDetections(detections: List<BarcodeDetection>) {
        val now = System.currentTimeMillis()

        // Continuous eviction of old scans
        recentScans.entries.removeAll { now - it.value > RECENT_SCAN_RETENTION_MS }

        val uniqueBarcodes = mutableSetOf<String>()
        val detectionsToScan = detections.filter { !it.rawValue.isBlank() }.filter { detection ->
            val normalized = detection.rawValue.filter { it.isLetterOrDigit() }.lowercase()
            // This also drops a second copy of the same barcode within one frame, because add
            // returns false for a value already in uniqueBarcodes.
            if (normalized.isEmpty() || !uniqueBarcodes.add(normalized)) return@filter false
            val lastScan = recentScans[normalized]
            // A barcode never seen before has lastScan of 0, so it always passes. For example, if
            // it was accepted at 10_000 ms, a repeat at 12_000 is skipped because 2000 is less
            // than 3000, and one at 13_500 is accepted. A skipped repeat does not refresh its
            // timestamp.
            if (now - (lastScan ?: 0L) < CONTINUOUS_SCAN_DEBOUNCE_MS) {
                return@filter false
            }
            recentScans[normalized] = now
            true
        }
        // The checker gets the raw values, not the normalised ones, and the matched and unmatched
        // sets below are compared against rawValue.
        val barcodes = detectionsToScan.map { it.rawValue }

        // If every detection was filtered out, no coroutine starts and the counts are not
        // recomputed.
        if (detectionsToScan.isEmpty()) return

        val generation = synchronized(scanLock) { scanGeneration }
        viewModelScope.launch(Dispatchers.Default) {
            val result = activeRouteRepository.checkBarcodesUseCase.barcodeChecker.checkBarcodes(
                searchScanState,
                barcodes,
                false
            )
            val barcodesDetectionList = mutableListOf<BarcodeOverlay>()
            // Detections without a bounding box get no overlay. A value in neither the matched nor
            // the unmatched set gets none either.
            detectionsToScan.forEach { detection ->
                val boundingBox = detection.boundingBox ?: return@forEach

                if (result.matched.contains(detection.rawValue)) {
                    barcodesDetectionList.add(
                        BarcodeOverlay(
                            boundingBox,
                            ScannerBarcodeOverlayStatus.Success,
                        )
                    )
                } else if (result.unmatched.contains(detection.rawValue)) {
                    barcodesDetectionList.add(
                        BarcodeOverlay(
                            boundingBox,
                            ScannerBarcodeOverlayStatus.Failure,
                        )
                    )
                }
            }

            // When no overlay was built, the previous detections stay in the scan state and the
            // overlay job is left running.
            if (barcodesDetectionList.isNotEmpty()) synchronized(scanLock) {
                if (generation == scanGeneration) {
                    state.update { old ->
                        old.copy(
                            scanState = old.scanState.copy(
                                detections = barcodesDetectionList,
                            )
                        )
                    }

                    showBarcodeOverlays()
                }
            }

            // Counts are recomputed after every checked batch, whether or not any overlay was
            // shown.
            updateBarcodeCount()
        }
    }

    /**
     * Reads its totals from searchScanState. scannedBarcodes holds a collection per key, so {a=[x,
     * y], b=[z]} counts as 3 scanned. Manual entries and missing reasons are added together, so 2
     * manual plus 1 missing gives 3.
     */
    private fun updateBarcodeCount() {
        val counter = activeRouteRepository.countBarcodesUseCase.counter
        val totalBarcodes = searchScanState.totalBarcodeCount
        val totalFailedBarcodes = searchScanState.totalFailedBarcodeCount
        counter.scanState = searchScanState
        val scannedBarcodeCount =
            searchScanState.scannedBarcodes.values.sumOf { it.size }
        counter.scanState = searchScanState
        val manuallyScannedBarcodeCount =
            searchScanState.manualBarcodes.size + searchScanState.missingBarcodes.size

        dispatch(
            UpdateBarcodeCount(
                BarcodeCount(
                    totalBarcodes,
                    totalFailedBarcodes,
                    scannedBarcodeCount,
                    manuallyScannedBarcodeCount,
                    searchScanState.barcodeConfigured
                )
            )
        )
    }

    /**
     * Clears both the private manual-entry flows and the manual part of the UI state, so the two
     * stay in step.
     */
    fun resetManualEntry() {
        scanCount.value = ""
        orderCardState.value = NoBarcodeEntry
        manualEntry.value = ""
        dispatch(ResetManualEntry)
    }

    /**
     * The overlay job is cancelled first so it cannot redraw after the reset. Observers then
     * receive a null result before ScannerResetEvent, in that order, from one coroutine.
     */
    fun clearScannerPhotoTransientState() {
        synchronized(scanLock) {
            scanGeneration++
            scanJob?.cancel()
            scanJob = null
        }

        dispatch(ClearBarcodeDetail)
        dispatch(
            UpdateScanState(
                state.value.scanState.copy(
                    detections = emptyList(),
                )
            )
        )
        barcodeDetectionState.value = BarcodeDetail()
        viewModelScope.launch {
            _scannerResult.emit(null)
            _scannerEvents.emit(ScannerResetEvent)
        }
    }

    fun closeOrderInformationCard() {
        viewModelScope.launch { }
    }

    /**
     * Clearing recentScans lets barcodes from the previous gig be accepted at once, without
     * waiting out the debounce. barcodeItems is refilled from the just-cleared state items so the
     * Compose list matches the state.
     */
    private fun setGigDetail(gigDetail: StopDetail, orders: ArrayList<String>) {
        scanJob?.cancel()
        recentScans.clear()
        dispatch(ClearItems)
        dispatch(UpdateBarcodeCount(BarcodeCount()))
        val resetScanState: (ScanSessionState) -> ScanSessionState = {
            searchRepository.updateScanState(it, 0, 0, "", false)
        }
        dispatch(UpdateScanState(resetScanState(state.value.scanState)))
        barcodeItems.clear()
        barcodeItems.addAll(state.value.items)
        viewModelScope.launch { }
    }

    private fun fetchLocalBarcodes() {
        viewModelScope.launch(Dispatchers.IO) { }
    }

    /**
     * Cancelling before relaunching keeps overlays from separate detection batches from running at
     * the same time.
     */
    private fun showBarcodeOverlays() {
        synchronized(scanLock) {
            scanJob?.cancel()
            scanJob = viewModelScope.launch { BarcodeViewModelShowBarcodeOverlays(this@BarcodeViewModel).run() }
        }
    }

    companion object {
        // Refreshes the counts from the scan state once a slice has rebuilt it.
        internal fun updateUiState(model: BarcodeViewModel) = model.updateBarcodeCount()
    }
}

/**
 * Tag used when logging failures to Sentry.
 */
private const val TAG = "ScannerPhotoFragmentV2"

/**
 * Minimum gap before the same normalised barcode is accepted again.
 */
private const val CONTINUOUS_SCAN_DEBOUNCE_MS = 3_000L

/**
 * How long a barcode stays in recentScans after it was last accepted.
 */
private const val RECENT_SCAN_RETENTION_MS = 30_000L
