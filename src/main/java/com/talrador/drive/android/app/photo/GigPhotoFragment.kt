package com.talrador.drive.android.app.photo

import app.analytics.events.PerformGigAnalytics
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import api.ImageUploadApi
import app.binding.DeliveryConfirmationBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.FeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigPhotoFragment : PhotoFragment<DeliveryConfirmationBinding>(
    DeliveryConfirmationBinding::inflate
) {
    // Index of the current gig
    private var gigIndex = 0
    // Whether a photo is required for the current gig
    private var busy = false
    // All the gigs
    private lateinit var gigs: List<GigDetail>
    private var gigCode = ""
    private val cache = hashMapOf<Int, Any>()

    private var scanCount = 0
    private var photoCount = 0

    @Inject lateinit var performGigEvents: PerformGigAnalytics
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var appDatabase: DriverPreferences
    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var appSettings: MapPosition
    private val imageQualityServiceModel: ImageQualityServiceViewModel by viewModels()
    private var barcodesMissing: List<String>? = arrayListOf() // these are the scans we think we need
    private var barcodesEntered: List<String>? = arrayListOf() // these are the optional scans
    private var allPickupBarcodes: ArrayList<String>? = arrayListOf()
    private var latitude = 0.0
    private var longitude = 0.0

    private var imageUploadApi: ImageUploadApi? = null
    private var hasCaptured = false
    private var hasScanned = false
    private var isUploading = false
    private var supportFragment: SupportFragment? = null
    private var firstLoad = true
    private val consolidationIds = arrayListOf<String>()
    private var verifyMode = VerifyMode.ALL
    private lateinit var allGigs: List<GigDetail>
    private val resultCache = hashMapOf<String, Any>()
    private var scannedCode = ""

    /**
     * Only the first seven brand codes count, and a missing or blank code argument gives false.
     */
    private fun isKnownGigCode() = arguments?.getString("GigPhotoFragment.Code", "")?.takeIf { it.isNotBlank() }?.let {
        resources.getStringArray(R.array.brandCodes).take(7).contains(it)
    } ?: false

    private fun hasEnoughColors(bitmap: Bitmap): Boolean {
        val requiredColorCount = getPreferenceStore().getDriverRouteGigPhotoColor()
        // Scales so the longer side becomes 1280 px, shrinking or enlarging as needed; for example
        // 2560x1920 gives a factor of 0.5 and a 1280x960 image.
        val scaleFactor = 1280.0 / maxOf(bitmap.width, bitmap.height)
        val image = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaleFactor).toInt(), (bitmap.height * scaleFactor).toInt(), false)

        // Sample every fifth pixel of the scaled image and count the distinct colors
        val colors = hashSetOf<Int>()
        // With a step of 5, a 1280x960 image yields 256 x 192 = 49,152 sampled pixels.
        for (y in 0 until image.height step 5) {
            for (x in 0 until image.width step 5) {
                colors.add(image.getPixel(x, y))
                // Stops as soon as the count exceeds the threshold; an image with exactly the
                // required number of colors fails.
                if (colors.size > requiredColorCount) return true
            }
        }

        return colors.size > requiredColorCount
    }

    private fun tintIcon(icon: Drawable, colorResId: Int): Drawable {
        val wrapped = DrawableCompat.wrap(icon)

        DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), colorResId))
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_ATOP)

        return wrapped
    }

    private fun loadCurrentGig() {
        val gig = gigs[gigIndex]
        busy = if (isPickupPending()) gig.pickupPhotoRequired else gig.deliveryPhotoRequired
        val barcodes = if (isPickupPending()) gig.filteredPickupBarcodes else gig.filteredDeliveryBarcodes
        barcodesMissing = barcodes
        Log.e("GigPhotoFragment", barcodes.toString())
        barcodesEntered = gig.filteredOptionalBarcodes
        // The mode argument must be present, since the non-null cast throws without it.
        verifyMode = arguments?.getSerializable("GigPhotoFragment.Mode") as VerifyMode
        // Collects pickup barcodes from every gig, not only the current one.
        for (otherGig in allGigs) {
            val pickupBarcodes = ArrayList<String>(otherGig.filteredPickupBarcodes)
            allPickupBarcodes?.addAll(pickupBarcodes)
        }
    }

    /**
     * False when the index is past the last gig, as well as when pickup is already confirmed.
     */
    private fun isPickupPending() = gigs.getOrNull(gigIndex)?.let { !it.hasEvent(EventType.PICKUP_CONFIRMED) } == true

    private fun uploadPhoto(filePath: String) {
        try {
            // Without a gig at the current index, the failure is flagged and no upload starts.
            val id = gigs.getOrNull(gigIndex)?.id ?: run { setIqsFailed(true) ; return }
            val cacheDir = requireContext().applicationContext.cacheDir

            // The upload runs in the view lifecycle scope, so it is cancelled with the fragment.
            lifecycleScope.launch {
                imageQualityServiceModel.uploadImage(
                    filePath,
                    cacheDir!!,
                    listOf(id),
                    consolidationIds
                )
            }
        } catch (e: Exception) {
            setIqsFailed(true)
        }
    }

    /**
     * moving to next gig
     */
    private suspend fun moveToNext() {
        val scannedList: ArrayList<String> = getBarcodesScanned()
        val missingList: ArrayList<String> = loadBarcodesMissing()
        val skippedList: ArrayList<String> = getBarcodesSkipped()

        // Scanned, missing and skipped codes all count toward collection.
        scannedList.addAll(missingList)
        scannedList.addAll(skippedList)

        // Optional codes are checked when there are any; otherwise the required codes are.
        val isScanCollected = when {
            !barcodesEntered.isNullOrEmpty() ->
                containsAllBarcodes(scannedList, (barcodesEntered as ArrayList<String>?) ?: arrayListOf())
            else ->
                // For case where no optional scans
                containsAllBarcodes(scannedList, (barcodesMissing as ArrayList<String>?) ?: arrayListOf())
        }

        if (isScanCollected) {
            // A required photo keeps the driver on this gig in photo mode unless only scanning is
            // being verified.
            if (busy && verifyMode != VerifyMode.SCAN_ONLY) {
                showCameraUI(PhotoFragment.Mode.PHOTO)
                showFeedback(FeedbackDialog.Type.SCAN_TO_PHOTO)
            } else {
                // Past the last gig, indexing in loadCurrentGig throws IndexOutOfBoundsException,
                // which the catch below treats as all gigs done.
                gigIndex++
                try {
                    loadCurrentGig()

                    val gig = gigs[gigIndex]
                    binding?.gigTitle?.text = gig.refId ?: gig.title
                    binding?.gigTitle?.isSelected = true
                    binding?.recipientName?.text = if (!gig.isPickup) gig.deliveryAgent?.name else gig.pickupAgent?.name
                    // The counter is only shown when there is more than one gig.
                    if (gigs.size > 1) {
                        if (isPickupPending()) {
                            binding?.gigCount?.text = getString(2131953195, gigIndex + 1, gigs.size)
                        } else {
                            binding?.gigCount?.text = getString(2131952313, gigIndex + 1, gigs.size)
                        }
                    }
                    loadCurrentGig()

                    val scannedList: ArrayList<String> = getScannedBarcodes()
                    val missingList: ArrayList<String> = loadBarcodesMissing()
                    scannedList.addAll(missingList)
                    val skippedList: ArrayList<String> = getBarcodesSkipped()
                    scannedList.addAll(skippedList)
                    val isScanCollected = checkAllScanCollected()

                    // Stays in scan mode until every code is collected, then switches to photo.
                    showCameraUI(when {
                        !isScanCollected -> PhotoFragment.Mode.SCAN
                        else -> PhotoFragment.Mode.PHOTO
                    })
                    updateStepCard(2131558721, 2131363495)
                    finishScanning()
                } catch (exception: IndexOutOfBoundsException) {
                    // All gigs are processed
                    updateStepCard(2131558721, 2131363495)
                    finishScanning(true, true)
                }
            }
        }
        // Runs on every path, including when scans are still incomplete.
        setRemainingItem()
    }

    enum class VerifyMode { SCAN_ONLY, PHOTO_ONLY, ALL }
}
