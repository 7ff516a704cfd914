package com.talrador.drive.android.app.photo

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ZoomState
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.analytics.events.PerformGigAnalytics
import databinding.FragmentGigPhotoBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet
import com.talrador.drive.android.app.views.ScanItemView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class GigPhotoFragment : PhotoFragment<FragmentGigPhotoBinding>() {

    lateinit var driverPreferences: DriverPreferences

    lateinit var locationProvider: MapPosition

    private lateinit var gigs: List<GigDetail>

    private var gigIndex = 0

    private lateinit var performGigEvents: PerformGigAnalytics

    private var barcodesMissing: List<String>? = null

    private var scanCount = 0

    private var capturing             = false
    private var isCameraReady         = false

    // ── First-run tracking ────────────────────────────────────────────────
    private var isFirstRun = false

    private fun showConfirmDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.proof_message)
            .setMessage(R.string.proof_are_you_sure)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.photo_proof_capture_button) { _, _ ->
                abortScan()
            }
            .create()
            .show()
    }

    // Shows how many items are still left and marks the scanned and the skipped items.
    private suspend fun setRemainingItem() {
        val allPickupBarcodes: ArrayList<String> = getBarcodesScanned()
        val barcodesMissingDb: ArrayList<String> = loadBarcodesMissing()
        val totalBarcodesList: ArrayList<String> = getBarcodesScanned()

        totalBarcodesList.addAll(barcodesMissingDb)

        // Null when nothing is missing or every missing barcode is already scanned or confirmed,
        // which hides the counter below.
        val barcodesRemaining = barcodesMissing
            ?.takeIf { it.isNotEmpty() && !totalBarcodesList.containsAllIgnoreCase(barcodesMissing as ArrayList<String>? ?: ArrayList()) }

        if (barcodesRemaining == null) {
            binding?.labelText?.visibility  = View.GONE
            binding?.detailText?.visibility = View.GONE
            binding?.divider?.visibility    = View.GONE
            return
        }

        binding?.labelText?.visibility  = View.VISIBLE
        binding?.detailText?.visibility = View.VISIBLE
        // Remaining count is the missing total minus the distinct scanned and distinct confirmed
        // barcodes; for example, 5 missing, 2 scanned and 1 confirmed gives 2.
        binding?.labelText?.text        = (barcodesRemaining.size - (allPickupBarcodes.distinct().size + barcodesMissingDb.distinct().size)).toString()
        binding?.detailText?.text       = resources.getQuantityString(R.plurals.QuantityString ,barcodesRemaining.size - allPickupBarcodes.size )

        // The `!!` calls below rely on this check; nothing suspends between it and the loops.
        if (binding == null) return

        allPickupBarcodes.forEach { item ->
            binding!!.scanItemsLinearlayout.children
                .forEach { view ->
                    val itemView = view as ScanItemView
                    // Scanned rows lose their click listener so they cannot be tapped again;
                    // confirmed rows below keep theirs.
                    if (item == matchBarcode(itemView.getItem())) {
                        itemView.setScannedState()
                        itemView.setOnClickListener(null)
                    }
                }
        }

        barcodesMissingDb.forEach { item ->
            binding!!.scanItemsLinearlayout.children
                .forEach { view ->
                    val itemView = view as ScanItemView
                    if (item == matchBarcode(itemView.getItem())) {
                        itemView.setConfirmedState()
                    }
                }
        }
    }

    private suspend fun allScanCollected(): Boolean {
        // The check reads through the Room repository, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            ValidationUtils.hasAllScansGig(
                gigs[gigIndex],
                isPickupPending(),
                talradorRoomRepository
            )
        }
    }

    private fun setupItems() {
        val clickListener = View.OnClickListener { view ->
            lifecycleScope.launch {
                // The click is handled in a coroutine tied to the fragment's lifecycle, so it is
                // cancelled when that lifecycle ends.
                onSetupItemClick(view, this@GigPhotoFragment)
            }
        }
        if (barcodesMissing.isNullOrEmpty()) {
            binding?.scanItemsLinearlayout?.visibility = View.GONE
        } else {
            // Old rows are cleared first so calling this again does not duplicate them.
            binding?.scanItemsLinearlayout?.removeAllViews()
            binding?.scanItemsLinearlayout?.visibility = View.VISIBLE
            barcodesMissing!!.forEach { barcode ->
                val itemView = ScanItemView(requireContext()).apply {
                    // The tag keeps the full barcode, while the row shows the value from `E1(4)`.
                    tag = barcode
                    setOnClickListener(clickListener)
                    bindItem(
                        barcode.E1( 4),
                        state = isPickupPending()
                    )
                }
                binding?.scanItemsLinearlayout?.addView(itemView)
            }
        }
    }

    private fun logBarcodeScanEvent(barcode: String?, isManualEntry: Boolean, scanError: String?) {
        // Empty or null barcodes are not logged.
        if (barcode.isNullOrEmpty()) return
        if (gigs.isNotEmpty() && gigs.size >= gigIndex) {
            // The id is wrapped in a one-element list, so it is logged as text like "[42]".
            val gigId = listOf(gigs[gigIndex].id).toString()
            val consolidationId = gigs[gigIndex].consolidationId.toString()
            val senderId = gigs[gigIndex].sender.id
            // Position may be null, and then latitude and longitude are logged as null.
            val position = locationProvider.position
            val entryType = if (isManualEntry) "manual" else "auto"
            performGigEvents.logBarcodeScanned(
                gigId,
                consolidationId,
                position?.latitude,
                position?.longitude,
                senderId,
                barcode,
                entryType,
                scanError
            )
        }
    }

    private fun logPhotoEvent(fromGallery: Boolean) {
        // Returns silently when the index has no gig.
        val gig = gigs.getOrNull(gigIndex) ?: return
        performGigEvents.logPhotoCaptured(gig.id, if (isPickupPending()) "pickup" else "delivery", fromGallery)
    }

    private fun updateModeToggle(mode: PhotoFragment.Mode) {
        val iconRes = if (mode == PhotoFragment.Mode.PHOTO) 2131231139 else 2131231559
        val textRes = if (mode == PhotoFragment.Mode.PHOTO) 2131953109 else 2131953346
        val icon = ContextCompat.getDrawable(requireContext(), iconRes) ?: return
        binding?.photoModeText?.apply {
            text = getString(textRes)
            setCompoundDrawablesWithIntrinsicBounds(tintIcon(icon, 2131101153), null, null, null)
        }
    }

    private fun onCollectPackagesClicked(view: View) {
        CollectPackagesBottomSheet().show(childFragmentManager, "CollectPackagesBottomSheet")
    }

    private fun onPickupAttemptClicked(view: View) {
        PickupAttemptBottomsheet().show(childFragmentManager, "PickupAttemptBottomSheet")
    }

    private fun onStreamStateChanged(streamState: PreviewView.StreamState) {
        if (streamState == PreviewView.StreamState.STREAMING) {
            val zoomState: LiveData<ZoomState>? = this.camera?.cameraInfo?.zoomState
            // A missing zoom state counts as 1x, which keeps the overlay hidden.
            val zoomRatio = (zoomState?.value?.zoomRatio ?: 1f).toFloat()
            // The overlay is left unchanged while a selected image is shown.
            if (this.selectedUri == null) {
                // The overlay shows only below 1x zoom.
                binding?.focusOverlay?.visibility = if (zoomRatio < 1.0f) View.VISIBLE else View.INVISIBLE
            }
        }
    }

}
