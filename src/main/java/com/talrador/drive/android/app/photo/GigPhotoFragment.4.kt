package com.talrador.drive.android.app.photo

import android.graphics.Rect
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.ScanItemView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DeliveryConfirmationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

    @Inject
    lateinit var driverPreferences: DriverPreferences

    @Inject
    lateinit var mapPosition: MapPosition

    private lateinit var gigs: List<GigDetail>

    private var longitude: Double = 0.0

    private var scanCount: Int = 0

    private var isCapturing: Boolean = false

    private var compressResolver: CompressResolver? = null

    /** Which verification rules apply for the current flow. */
    enum class VerifyMode { SCAN_ONLY, PHOTO_ONLY, ALL }

    // --- Barcode verification ---------------------------------------------------------------

    /**
     * Verifies a scanned (or manually entered) barcode against the gig's expected codes, stores the
     * updated scan lists and moves the scan session to the next gig when every item is confirmed.
     * Running past the last gig ends in the completion state.
     */
    private fun verifyBarcode(barcode: String?, boundingBox: Rect, isManualEntry: Boolean) {
        // A null or empty barcode is ignored before any coroutine is launched, so no scan state
        // changes.
        if (barcode.isNullOrEmpty()) return

        lifecycleScope.launch {
            onScanStarted()
            val normalized = normalizeBarcode(barcode)
            val entered = loadScannedBarcodes()
            var photoBarcodes = loadPhotoBarcodes()
            val manualEntered = loadManualBarcodes()
            var collected = loadCollectedBarcodes()

            // Already scanned → reject.
            if (collected.hasMatchIgnoreCase(normalized) || entered.hasMatchIgnoreCase(normalized)) {
                onResourceSelected(R.drawable.layout_rounded_outline_red, R.color.red)
                reportScan(barcode, isManualEntry, "already_scanned")
                return@launch
            }

            // Code is in none of the expected lists → wrong code.
            if (getBarcodesMissing()?.let { !it.containsIgnoreCase(normalized) } == true
                && getCollectedItems()?.let { !it.hasMatchIgnoreCase(normalized) } == true
                && getBarcodesEntered()?.let { !it.containsIgnoreCase(normalized) } == true
            ) {
                if (isManualEntry) showFeedbackDialog(FeedbackDialog.Type.SCAN_ERROR)
                else drawBoundingBox(boundingBox, R.string.wrong_code)
                reportScan(barcode, isManualEntry, "wrong_code")
                return@launch
            }

            // Code is not missing but is among the collected items → wrong order.
            if (getBarcodesMissing()?.let { !it.containsIgnoreCase(normalized) } == true
                && getCollectedItems()?.let { it.hasMatchIgnoreCase(normalized) } == true
            ) {
                if (isManualEntry) showFeedbackDialog(FeedbackDialog.Type.WRONG_ORDER)
                else {
                    onResourceSelected(R.drawable.layout_rounded_outline_orange, R.color.orange)
                    drawBoundingBox(boundingBox, 0)
                }
                reportScan(barcode, isManualEntry, "wrong_order")
                return@launch
            }

            // Code is in the photo barcode list → remove it and store the remaining list.
            if (photoBarcodes.hasMatchIgnoreCase(normalized)) {
                onResourceSelected(R.drawable.layout_rounded_outline_green, R.color.green)
                photoBarcodes = photoBarcodes.removeIgnoreCase(normalized)
                val missingJson = JsonConfig.json.encodeToString(photoBarcodes)
                val repo = getTalradorRoomRepository()
                // The gig index is read outside any try block, so an index past the last gig
                // throws here instead of showing completion.
                val gigId = gigs[getGigIndex()].id
                val scanHistory = repo.getBarcodes(gigId) ?: BarcodeScan(gigId)
                repo.storeBarcodes(scanHistory.copy(missing = missingJson))
            }

            // Move the matching item view to the end of the scan item list.
            if (getBarcodesEntered().isNullOrEmpty() && getBinding() != null) {
                val itemsLayout = getBinding()!!.scanItemsLinearlayout
                val itemView = itemsLayout.children.firstOrNull {
                    normalized.equals((it as ScanItemView).item, ignoreCase = true)
                } as ScanItemView?
                if (itemView != null) {
                    itemView.setScannedState()
                    itemsLayout.removeView(itemView)
                    itemsLayout.addView(itemView, itemsLayout.childCount)
                    entered.add(normalized)
                    if (isManualEntry) manualEntered.add(normalized)
                }
            } else if (getBarcodesEntered()?.containsIgnoreCase(normalized) == true) {
                entered.add(normalized)
                if (isManualEntry) manualEntered.add(normalized)
                collected = loadCollectedBarcodes()
                collected.addAll(getBarcodesEntered()!!.withoutIgnoreCase(normalized))
            }

            // Persist JSON columns.
            val enteredJson = JsonConfig.json.encodeToString(entered)
            val manualJson = JsonConfig.json.encodeToString(manualEntered)
            val collectedJson = JsonConfig.json.encodeToString(collected)
            val repo = getTalradorRoomRepository()
            val gigId = gigs[getGigIndex()].id
            val scanHistory = repo.getBarcodes(gigId) ?: BarcodeScan(gigId)
            repo.storeBarcodes(
                scanHistory.copy(entered = enteredJson, scanned = manualJson, skipped = collectedJson)
            )
            // Scan lists are persisted before this wait, so a cancelled coroutine still keeps the
            // stored result.
            awaitScanResult()

            // The merge only feeds the completion check below; it is never encoded again.
            entered.addAll(photoBarcodes)
            entered.addAll(collected)

            // A non-empty missing list is the target set; otherwise the expected entered list is
            // used.
            val allScanned = if ((getBarcodesMissing()?.size ?: 0) > 0) {
                entered.containsAllIgnoreCase(getBarcodesMissing() as ArrayList<String>? ?: ArrayList())
            } else {
                entered.containsAllIgnoreCase(getBarcodesEntered() as ArrayList<String>? ?: ArrayList())
            }
            if (!allScanned) {
                if (isBarcodeEnabled()) {
                    onGigScanReset()
                } else {
                    onResourceSelected(R.drawable.layout_rounded_outline_green, R.color.green)
                }
                return@launch
            }

            // All scanned: switch to photo mode (non-scan-only flows).
            if (isBusy() && getVerifyMode() != VerifyMode.SCAN_ONLY) {
                setMode(PhotoFragment.Mode.PHOTO)
                onResourceSelected(R.drawable.layout_transparent_border_green, R.color.green_border)
                return@launch
            }

            saveScanSession(enteredJson, manualJson, collectedJson)

            // Advance to the next gig.
            setGigIndex(getGigIndex() + 1)
            try {
                // This runs before the lookup, so the photo is cleared on completion too.
                onPhotoDeleted()
                val gig = gigs[getGigIndex()]
                // The binding may be null, and the safe calls then skip every label update.
                val binding = getBinding() as DeliveryConfirmationBinding?
                binding?.secondaryText?.text = gig.refId ?: gig.title
                binding?.secondaryText?.isSelected = true
                val person = if (gig.isPickup) gig.pickupAgent else gig.deliveryAgent
                binding?.primaryText?.text = person?.name
                if (gigs.size > 1) {
                    val labelRes = if (isPickupPending()) R.string.pickup_subtitle else R.string.delivery_subtitle
                    // The index is shown 1-based, e.g. index 1 of 3 gigs gives "2" of "3".
                    binding?.subtitleText?.text = getString(labelRes, getGigIndex() + 1, gigs.size)
                }

                onPhotoDeleted()
                val photosJsonList = awaitIqsState() as ArrayList<String>
                photosJsonList.addAll(loadPhotoBarcodes())
                photosJsonList.addAll(loadCollectedBarcodes())
                val allCollected = awaitAllScanCollected()
                setMode(if (allCollected) PhotoFragment.Mode.PHOTO else PhotoFragment.Mode.SCAN)
                stopCapture()
                awaitScanResult()
                onResourceSelected(R.drawable.button_clickable_transparent_change, R.color.white)
                resetCaptureState()
            } catch (_: IndexOutOfBoundsException) {
                // No more gigs: show the completion state.
                onResourceSelected(R.drawable.button_clickable_transparent_change, R.color.white)
                // The index stays one past the last gig after this point.
                updateScanState(true, true)
            }
        }
    }

    companion object {
        const val BINDING_TAG: Int = R.id.driverImageLayout
    }
}
