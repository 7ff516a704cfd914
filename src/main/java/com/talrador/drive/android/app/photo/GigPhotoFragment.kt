/*
 * Runs a confirmation screen that walks through a list of gigs. For each gig it first checks
 * barcodes, either from camera frames read by ML Kit or typed by hand, and then takes or picks a
 * proof photo. Each gig's scan progress is kept in the repository as JSON string lists in the
 * entered, scanned, missing and skipped columns, keyed by gig id, and every decision reads these
 * lists again. gigIndex is the shared cursor. verifyBarcode, moveToNext and finishWithResult move
 * it forward, loadCurrentGig reloads the per-gig fields from it, and moving past the last gig
 * makes gigs[gigIndex] throw IndexOutOfBoundsException, which is caught as the completion path.
 * onViewCreated must read the arguments before anything indexes gigs, and results go back to the
 * target fragment as Intents through onActivityResult.
 */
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
import android.app.Activity
import android.content.Intent
import androidx.core.view.children
import android.view.View
import android.graphics.Rect
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.utils.JsonConfig
import kotlinx.serialization.encodeToString
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ZoomState
import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData
import com.talrador.drive.android.app.databinding.FragmentGigPhotoBinding
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment
import com.google.android.gms.tasks.Task
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.talrador.drive.android.app.utils.FileUtils
import com.talrador.drive.android.app.utils.ViewUtils
import java.io.InputStream
import kotlinx.coroutines.delay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import android.transition.Fade
import android.transition.TransitionManager
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.views.GigItemView
import java.util.concurrent.TimeUnit
import kotlinx.serialization.decodeFromString
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.talrador.drive.android.app.views.RoundedOutlineView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale
import androidx.camera.core.CameraSelector
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.ImageCapture
import androidx.exifinterface.media.ExifInterface
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.views.BarcodeScanHelpBottomSheetFragment
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import com.talrador.drive.android.app.data.local.LocalStore


/**
 * The view binding is nullable, so view access goes through binding?. or follows a null check; UI
 * work that runs after the view is gone then does nothing instead of failing.
 */
@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase<DeliveryConfirmationBinding>(
    DeliveryConfirmationBinding::inflate
) {
    // Index of the current gig
    var gigIndex = 0
    // Whether a photo is required for the current gig
    private var busy = false
    // All the gigs
    lateinit var gigs: List<GigDetail>
    /**
     * Sent back as the IQS id extra. finishWithResult takes the direct upload route only while
     * this is empty.
     */
    var gigCode = ""
    /**
     * Maps a list of gig ids to a photo URI string, so one photo can cover several gigs; the whole
     * map is sent as the photo extra. ArrayList keys work because list equality and hash codes go
     * by content, so a key list must not change after it is stored.
     */
    private val cache = hashMapOf<ArrayList<Int>, Any>()

    /**
     * Holds the Index argument; onViewCreated uses it only for the position shown in the subtitle,
     * and it never becomes gigIndex.
     */
    private var scanCount = 0
    /**
     * Holds the Total argument; it is the subtitle total in onViewCreated and the plural count of
     * pending deliveries in showLoadedState.
     */
    private var photoCount = 0

    /**
     * Injected, then replaced in onViewCreated by an instance built from analyticsManager.
     */
    @Inject lateinit var performGigEvents: PerformGigAnalytics
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var appDatabase: DriverPreferences
    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var appSettings: MapPosition
    /**
     * Fragment-scoped model used only for uploadImage; IQS events come from the activity-scoped
     * imageQualityViewModel declared further down.
     */
    private val imageQualityServiceModel: ImageQualityServiceViewModel by viewModels()
    /**
     * loadCurrentGig sets this to the current gig's filtered pickup or delivery barcodes.
     * setupItems builds one item view per entry, and verifyBarcode checks scans against it
     * ignoring case.
     */
    var barcodesMissing: List<String>? = arrayListOf() // these are the scans we think we need
    /**
     * Holds the gig's filtered optional barcodes. When this is non-empty, it replaces
     * barcodesMissing as the set that must be fully collected.
     */
    private var barcodesEntered: List<String>? = arrayListOf() // these are the optional scans
    /**
     * Pickup barcodes of every gig in allGigs. A code found here but not among the current
     * required codes counts as a wrong-order scan. loadCurrentGig appends to it on every call, so
     * entries repeat; only membership is ever tested.
     */
    private var allPickupBarcodes: ArrayList<String>? = arrayListOf()
    /**
     * Filled from a gallery photo's EXIF location and sent with the gallery result; camera results
     * take their position from locationStore instead.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    @JvmField var imageUploadApi: ImageUploadApi? = null
    private var hasCaptured = false
    private var hasScanned = false
    private var isUploading = false
    private var supportFragment: SupportFragment? = null
    private var firstLoad = true
    /**
     * Consolidation ids of the filtered gigs with the last one removed by readArguments. The list
     * is passed to uploadImage, and its first entry is logged when a pickup verification
     * completes.
     */
    private val consolidationIds = arrayListOf<Int>()
    /**
     * Read from the Mode argument in loadCurrentGig. SCAN_ONLY stops a completed scan from
     * switching to photo mode, and PHOTO_ONLY makes onViewCreated open in photo mode.
     */
    private var verifyMode = VerifyMode.ALL
    /**
     * Every gig passed in, not only the filtered ones; delivery photos are keyed by all of their
     * ids.
     */
    private lateinit var allGigs: List<GigDetail>
    private val resultCache = hashMapOf<String, Any>()
    private var scannedCode = ""

    /**
     * True only when the Code argument is non-blank and appears among the first seven entries of
     * the brandCodes array. A missing argument gives false through the elvis.
     */
    private fun isKnownGigCode() = arguments?.getString("GigPhotoFragment.Code", "")?.takeIf { it.isNotBlank() }?.let {
        resources.getStringArray(R.array.brandCodes).take(7).contains(it)
    } ?: false

    /**
     * Rejects flat images. It scales the bitmap so its longer side is 1280 px, then samples every
     * fifth pixel in both directions, and returns true once it has seen more distinct ARGB values
     * than the gigPhotoColor preference. Example: a 4000x3000 photo scales by 0.32 to 1280x960 and
     * is sampled at 256x192 = 49,152 points. onImagePicked runs it on an io thread with a
     * five-second timeout.
     */
    fun hasEnoughColors(bitmap: Bitmap): Boolean {
        val requiredColorCount = preferenceStore.gigPhotoColor
        // The factor can exceed 1, so small images are enlarged; for example 640x480 gives 2.0 and
        // becomes 1280x960.
        val scaleFactor = 1280.0 / maxOf(bitmap.width, bitmap.height)
        // Filtering is off, so scaling copies existing pixels and adds no blended colours that
        // could inflate the count.
        val image = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaleFactor).toInt(), (bitmap.height * scaleFactor).toInt(), false)

        // Sample every fifth pixel of the scaled image and count the distinct colors
        val colors = hashSetOf<Int>()
        for (y in 0 until image.height step 5) {
            for (x in 0 until image.width step 5) {
                colors.add(image.getPixel(x, y))
                // Leaving early keeps colourful photos from walking the whole grid.
                if (colors.size > requiredColorCount) return true
            }
        }

        // Reached only once the grid is exhausted. The test is strictly greater, so a count equal
        // to the threshold still fails.
        return colors.size > requiredColorCount
    }

    /**
     * DrawableCompat.wrap makes tinting work on older API levels. SRC_ATOP paints the colour only
     * over the icon's opaque pixels.
     */
    private fun tintIcon(icon: Drawable, colorResId: Int): Drawable {
        val wrapped = DrawableCompat.wrap(icon)

        DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), colorResId))
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_ATOP)

        return wrapped
    }

    /**
     * Reloads the per-gig state from gigs[gigIndex] and throws IndexOutOfBoundsException when
     * gigIndex is past the end, which is how the advance paths detect that every gig is done. The
     * pickup or delivery fields are chosen by whether the gig already has a PICKUP_CONFIRMED
     * event.
     */
    private fun loadCurrentGig() {
        val gig = gigs[gigIndex]
        busy = if (isPickupPending()) gig.pickupPhotoRequired else gig.deliveryPhotoRequired
        val barcodes = if (isPickupPending()) gig.filteredPickupBarcodes else gig.filteredDeliveryBarcodes
        barcodesMissing = barcodes
        Log.e("GigPhotoFragment", barcodes.toString())
        barcodesEntered = gig.filteredOptionalBarcodes
        // The cast throws when the Mode argument is absent; newInstance always writes it.
        verifyMode = arguments?.getSerializable("GigPhotoFragment.Mode") as VerifyMode
        // Appends the pickup barcodes of every gig on each call; the list is not cleared first.
        for (otherGig in allGigs) {
            val pickupBarcodes = ArrayList<String>(otherGig.filteredPickupBarcodes)
            allPickupBarcodes?.addAll(pickupBarcodes)
        }
    }

    /**
     * A gig counts as pickup-pending until it has a PICKUP_CONFIRMED event. An index past the end
     * gives false, so delivery branches are taken after the last gig.
     */
    private fun isPickupPending() = gigs.getOrNull(gigIndex)?.let { !it.hasEvent(EventType.PICKUP_CONFIRMED) } == true

    /**
     * Starts the upload of the file for the current gig together with consolidationIds.
     */
    private fun uploadPhoto(filePath: String) {
        try {
            // With no current gig it finishes at once with didFailIqs true, which makes
            // finishWithResult skip this upload route and send the result instead.
            val id = gigs.getOrNull(gigIndex)?.id ?: run { finishWithResult(true) ; return }
            val cacheDir = requireContext().applicationContext.cacheDir

            // The upload runs in lifecycleScope and is cancelled with the fragment's lifecycle.
            // The try around it covers only the setup, not exceptions raised inside the coroutine.
            lifecycleScope.launch {
                imageQualityServiceModel.uploadImage(
                    filePath,
                    cacheDir!!,
                    listOf(id),
                    consolidationIds
                )
            }
        } catch (e: Exception) {
            // A setup failure, such as requireContext on a detached fragment, also falls back to
            // sending the result without an upload.
            finishWithResult(true)
        }
    }

    /**
     * moving to next gig
     */
    suspend fun moveToNext() {
        // Checks again whether the current gig's codes are all collected, then either switches to
        // photo mode or advances gigIndex and redraws the header for the next gig. Completion is
        // tested against the union of the stored scanned, missing and skipped lists. The optional
        // barcodes are the target when there are any, otherwise the required ones. The retry
        // button calls this.
        val scannedList: ArrayList<String> = getBarcodesScanned()
        val missingList: ArrayList<String> = loadBarcodesMissing()
        val skippedList: ArrayList<String> = getBarcodesSkipped()

        scannedList.addAll(missingList)
        scannedList.addAll(skippedList)

        // Example: required [a, b], no optional codes, stored scanned [a] and skipped [b]. The
        // union holds both codes, so the gig counts as collected.
        val isScanCollected = when {
            !barcodesEntered.isNullOrEmpty() ->
                scannedList.containsAllIgnoreCase((barcodesEntered as ArrayList<String>?) ?: arrayListOf())
            else ->
                // For case where no optional scans
                scannedList.containsAllIgnoreCase((barcodesMissing as ArrayList<String>?) ?: arrayListOf())
        }

        if (isScanCollected) {
            // Gigs that need a photo stop here in photo mode. The index moves only when no photo
            // is needed or the mode is SCAN_ONLY.
            if (busy && verifyMode != VerifyMode.SCAN_ONLY) {
                showCameraUI(PhotoFragment.Mode.PHOTO)
                showFeedbackDialog(FeedbackDialog.Type.SCAN_TO_PHOTO)
            } else {
                // Incrementing before loading means that finishing the last gig lands in the catch
                // below.
                gigIndex++
                try {
                    loadCurrentGig()

                    val gig = gigs[gigIndex]
                    binding?.gigTitle?.text = gig.refId ?: gig.title
                    binding?.gigTitle?.isSelected = true
                    binding?.recipientName?.text = if (!gig.isPickup()) gig.deliveryAgent?.name else gig.pickupAgent?.name
                    if (gigs.size > 1) {
                        if (isPickupPending()) {
                            // The two numeric string resources differ by pickup state; both are
                            // formatted with the 1-based position and the gig count.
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
                    // The next gig's starting mode comes from the repository through
                    // ValidationUtils.
                    val isScanCollected = allScanCollected()

                    showCameraUI(when {
                        !isScanCollected -> PhotoFragment.Mode.SCAN
                        else -> PhotoFragment.Mode.PHOTO
                    })
                    showCardViewFeedback(2131558721, 2131363495)
                    // With its default arguments, finishScanning skips every branch, so nothing is
                    // closed here.
                    finishScanning()
                } catch (exception: IndexOutOfBoundsException) {
                    // All gigs are processed
                    showCardViewFeedback(2131558721, 2131363495)
                    // Past the last gig: finishScanning unbinds the camera and may mark the first
                    // gig's items confirmed. It also schedules navigateBack after three seconds
                    // and reports the scan result to the target fragment.
                    finishScanning(true, true)
                }
            }
        }
        // Runs on every path, so the remaining-items counter is refreshed even when nothing
        // advanced.
        setRemainingItem()
    }

    /**
     * ALL requires both the scan and the photo. SCAN_ONLY and PHOTO_ONLY each skip one stage, as
     * tested in verifyBarcode, moveToNext and onViewCreated.
     */
    enum class VerifyMode { SCAN_ONLY, PHOTO_ONLY, ALL }
    companion object {
        /**
         * Delay in milliseconds before navigateBack after the last item.
         */
        private const val COUNTDOWN_DURATION = 3000L
        const val BINDING_TAG: Int = R.id.driverImageLayout
        /**
         * Result code used for photo results when isCameraReady or isProcessing is set; otherwise
         * 1 is used.
         */
        const val BARCODE_SCAN_REQUEST_DELIVERY: Int = 200
        /**
         * Request code for scan-complete results. finishScanning passes the literal 15, which
         * equals this constant.
         */
        const val BARCODE_ACTIVITY_REQUEST_CODE = 15
        /**
         * Everything travels in the arguments bundle, so a fragment recreated by the system gets
         * the same gigs and flags. The GigDetail lists are stored as Serializable ArrayLists and
         * read back in readArguments.
         */
        fun newInstance(
            filteredGigs: ArrayList<GigDetail>,
            allGigs: ArrayList<GigDetail>,
            index: Int,
            total: Int,
            mode: VerifyMode = VerifyMode.ALL,
            notes: String = "",
            notesCode: String = "",
            notesDisplay: String = "",
            qrScanAmazon: Boolean = false,
            pickupAmazon: Boolean = false,
            mailInnovationsDelivery: Boolean = false,
            comeFromIqsIcon: Boolean? =
                false,
        ): GigPhotoFragment {
            val fragment = GigPhotoFragment()

            fragment.arguments =
                Bundle().apply {
                    putSerializable("GigPhotoFragment.Gigs", filteredGigs)
                    putSerializable(
                        "GigPhotoFragment.AllGigs",
                        allGigs,
                    )
                    // Index and Total only drive the subtitle text in onViewCreated; the fragment
                    // always starts at gigIndex 0.
                    putInt("GigPhotoFragment.Index", index)
                    putInt("GigPhotoFragment.Total", total)
                    putSerializable("GigPhotoFragment.Mode", mode)
                    putString("GigPhotoFragment.Notes", notes)
                    putString("GigPhotoFragment.Code", notesCode)
                    putString(
                        "GigPhotoFragment.Display",
                        notesDisplay,
                    )
                    // Read back as scanComplete. When true, the fragment opens in the initial
                    // views, and onCameraReady leaves the buttons unwired.
                    putBoolean("GigPhotoFragment.Qr.Scan.Amazon", qrScanAmazon)
                    // Read back as isCameraReady, which changes the bottom bar, the help routing
                    // and the result code.
                    putBoolean("GigPhotoFragment.Amazon.Pickup", pickupAmazon)
                    putBoolean(
                        "GigPhotoFragment.Mail.Innovations.Delivery",
                        mailInnovationsDelivery,
                    )
                    // Read in finishWithResult; when true, sending a camera photo increments the
                    // IQS retry count.
                    putBoolean(
                        "GigPhotoFragment.DidComeFromIqsIcon",
                        comeFromIqsIcon ?: false,
                    )
                }
            return fragment
        }
    }

    /**
     * Source of gigPhotoColor, driverRoute, stopActive, deliveryPhotoHelper and the other settings
     * read throughout.
     */
    lateinit var preferenceStore: DriverPreferences
    lateinit var localDataSource: MapPosition
    private var capturing = false
    /**
     * Set by handleIqsResult, true on a retake and false otherwise, and stored through
     * setGigPhotosItemsVisible when a camera photo is sent.
     */
    private var isFirstRun = false
    private lateinit var binding2: Lazy<DeliveryConfirmationBinding>

    /**
     * Each item view whose matched barcode equals a stored missing entry gets the confirmed state
     * and moves to the end of the list. Each scanned entry then does the same with the scanned
     * state and loses its click handler. Because the scanned rows move last, the list ends up as
     * untouched rows, then confirmed rows, then scanned rows.
     */
    private suspend fun orderItems() {
        val scanned = getBarcodesScanned()
        val missing = loadBarcodesMissing()

        // Checked after the repository reads, because the view may be gone by the time they
        // return.
        if (binding == null) return

        // Missing items are moved to the end first, then the scanned ones after them.
        missing.forEach { matchIds ->
            binding!!.scanItemsLinearlayout.children.forEach { itemView ->
                val map = itemView as GigItemView
                // The comparison is exact, so a stored entry must equal what matchBarcode returns
                // for the view's item.
                if (matchIds == matchBarcode(map.item)) {
                    map.setConfirmedState()
                    binding!!.scanItemsLinearlayout.removeView(itemView)
                    binding!!.scanItemsLinearlayout.addView(itemView, binding!!.scanItemsLinearlayout.childCount)
                }
            }
        }

        scanned.forEach { matchIds ->
            binding!!.scanItemsLinearlayout.children.forEach { itemView ->
                val map = itemView as GigItemView
                if (matchIds == matchBarcode(map.item)) {
                    map.setScannedState()
                    binding!!.scanItemsLinearlayout.removeView(itemView)
                    binding!!.scanItemsLinearlayout.addView(itemView, binding!!.scanItemsLinearlayout.childCount)
                    // Scanned rows stop reacting to taps.
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Acts only for the last item. It unbinds the camera, may mark the first gig's items
     * confirmed, and schedules navigateBack. For scan completions it also logs the verification
     * and sends an empty id list to the target under request code 15.
     */
    private fun finishScanning(lastItem: Boolean = false, isScan: Boolean = false) {
        if (lastItem)
            cameraProvider?.unbindAll()
        // Items are marked confirmed only when the first gig already has a pickup-confirmed event
        // and the call comes from the scan path on its last item.
        if (gigs.first().hasEvent(EventType.PICKUP_CONFIRMED) && isScan && lastItem) {
            Log.d("GigPhotoFragment", "confirmed: ${gigs.first().id}")
            talradorRoomRepository.itemsConfirmed(gigs.first().id, true)
        }
        if (lastItem)
        {
            binding?.let {
                // Posted on the preview view, so navigation runs on the main thread after the
                // countdown; if binding is already null, nothing is scheduled.
                it.cameraPreview?.postDelayed({
                    navigateBack()
                }, COUNTDOWN_DURATION)
            }

            if (isScan){
                val intent = Intent()
                val itemsReturn: ArrayList<Int> = arrayListOf()
                // Logs the first consolidation id, or the first gig's own consolidationId when
                // readArguments left the list empty, as happens with a single gig.
                performGigEvents.logVerifyPickupComplete(
                    (consolidationIds.firstOrNull() ?: gigs.first().consolidationId).toString()
                )
                intent.putIntegerArrayListExtra("GigPhotoFragment.Barcode", itemsReturn)
                targetFragment?.onActivityResult(
                    15, Activity.RESULT_OK, intent
                )
            }
        }
    }

    /**
     * Called after a photo result was sent and gigIndex was incremented. It redraws the header for
     * the new current gig and picks scan or photo mode. If the index ran past the end, it shows
     * the completion card and finishes without the scan report.
     */
    private fun photoTaken() {
        lifecycleScope.launch {
            try {
                // For a finished list this throws before anything is drawn and jumps to the
                // completion branch.
                val gig = gigs[gigIndex]

                loadCurrentGig()

                binding?.secondaryText?.text = gig.refId ?: gig.title
                binding?.secondaryText?.isSelected = true
                binding?.primaryText?.text = if (gig.isPickup().not())
                    gig.deliveryAgent?.name
                else
                    gig.pickupAgent?.name
                if (gigs.count() > 1) {
                    if (isPickupPending()) {
                        binding?.subtitleText?.text = getString(
                            R.string.pickup_count, gigIndex + 1, gigs.count()
                        )
                    } else {
                        binding?.subtitleText?.text = getString(
                            R.string.gig_count, gigIndex + 1, gigs.count()
                        )
                    }
                }

                val barcodeList: MutableList<String> = getBarcodesScanned()
                barcodeList.addAll(loadBarcodesMissing())
                barcodeList.addAll(getBarcodesSkipped())

                // The mode comes from the repository check in ValidationUtils, which runs on an IO
                // thread.
                var res = allScanCollected()
                showCameraUI(if (res) PhotoFragment.Mode.PHOTO else PhotoFragment.Mode.SCAN)
                showCardViewFeedback(R.layout.content_square, R.id.camera_container)
                finishScanning(false, false)
            } catch (_ : IndexOutOfBoundsException) {
                // The completed layout and its container id replace the square camera card.
                showCardViewFeedback(R.layout.content_square_complete, R.id.complete_captured_container)

                // lastItem true and isScan false: the camera unbinds and navigateBack is
                // scheduled, but no pickup confirmation or scan result is sent.
                finishScanning(true, false)
            }
        }
    }

    /**
     * Set in onViewCreated from an argument flag; it changes the bottom-bar wiring, the help
     * routing and the result code.
     */
    private var isCameraReady = false

    /**
     * True when the loaded stop data reports a pickup attempt; the back button then opens the
     * pickup-attempt sheet.
     */
    private var isProcessing = false

    /**
     * Puts the screen back into camera mode and sets up the bottom bar for the current state.
     */
    private fun showLoadedState() {

        // Clearing both URIs means finishWithResult sends no photo until a new capture or pick.
        // This is the retake path used by the clear button, the reset dialog, IQS retakes, empty
        // gallery picks and photo mode in showCameraUI.
        captureUri = null
        selectedUri = null
        val binding = binding

        binding?.run {

            cameraPreview?.visibility = View.VISIBLE

            switchCameraButton?.visibility = View.VISIBLE
            galleryButton?.visibility = View.GONE
            // Pickup-pending gigs keep the back button and the bottom bar hidden in this first
            // pass.
            backButton?.visibility = if (isPickupPending()) View.GONE else View.VISIBLE
            shareButton?.visibility = View.INVISIBLE

            cameraPreview?.let {
                // The observer is bound to viewLifecycleOwner, so it is removed when the view is
                // destroyed.
                it.previewStreamState?.observe(viewLifecycleOwner) { state -> onStreamStateChanged(state) }
            }

            flashButton?.visibility = View.VISIBLE

            menuButton?.isEnabled = true
            menuButton?.visibility = View.VISIBLE

            if(!isPickupPending()) {
                bottomBar?.visibility = View.VISIBLE
            }
        }

        // Resets the prompt icons and restores the header texts before the overlay views below are
        // hidden.
        clearPhoto(true)

        binding?.run {
            closeButton?.visibility = View.GONE
            helpButton?.visibility = View.GONE

            iconImage?.visibility = View.GONE
            infoLayout?.visibility = View.GONE
            labelText?.visibility = View.GONE
            detailText?.visibility = View.GONE
            divider?.visibility = View.GONE
            footerLayout?.visibility = View.GONE
        }

        // With isCameraReady, the bottom bar shows a pending count and the back button opens the
        // collect sheet, or the pickup-attempt sheet while processing. Without it, only an error
        // caption is shown.
        if(isCameraReady) {

            // Plural built from photoCount; for example, Total 3 selects the plural form with 3
            // filled in.
            binding?.secondaryText?.text =
                requireContext().resources.getQuantityString(R.plurals.pending_deliveries, photoCount, photoCount)

            binding?.run {

                shareButton?.visibility = View.GONE
                summaryText?.visibility = View.VISIBLE

                backButton?.visibility = View.VISIBLE

                binding?.captionText?.text = getString(R.string.timeslash)

                backButton?.setOnClickListener {
                    onCollectPackagesClicked(it)
                }

                if(isProcessing) {

                    secondaryText?.text = context?.getString(R.string.processing)

                    secondaryText?.isSelected = true

                    // gigs is indexed directly here, so this needs gigIndex to point at a real
                    // gig.
                    primaryText?.text = if(gigs.get(gigIndex).isPickup()) {
                        gigs.get(gigIndex).pickupAgent?.name
                    } else {
                        gigs.get(gigIndex).deliveryAgent?.name
                    }

                    binding?.captionText?.text = getString(R.string.retry2)

                    backButton?.setOnClickListener {
                        onPickupAttemptClicked(it)
                    }
                }
            }
        } else {
            binding?.captionText?.text =
                getString(R.string.camera_error)
        }
    }

    @Inject
    lateinit var driverPreferences: DriverPreferences

    @Inject
    lateinit var mapPosition: MapPosition

    private var isCapturing: Boolean = false

    private var compressResolver: Bitmap.CompressFormat? = null

    // --- Barcode verification ---------------------------------------------------------------

    /**
     * Verifies a scanned (or manually entered) barcode against the gig's expected codes, stores the
     * updated scan lists and moves the scan session to the next gig when every item is confirmed.
     * Running past the last gig ends in the completion state.
     */
    private fun verifyBarcode(barcode: String?, boundingBox: Rect?, isManualEntry: Boolean) {
        // Null or empty codes are ignored before any coroutine starts.
        if (barcode.isNullOrEmpty()) return

        // All checks run in one main-thread coroutine. The load helpers move the repository reads
        // to background dispatchers, and each check depends on the lists being read fresh.
        lifecycleScope.launch {
            hideFeedbackDialog()
            // Keeps letters and digits, lower-cased. When partial matching is on and the cleaned
            // code equals a known barcode, the stored spelling is returned instead.
            val normalized = matchBarcode(barcode)
            // entered is the stored entered column, photoBarcodes the missing column,
            // manualEntered the scanned column (it only ever gains manual entries) and collected
            // the skipped column.
            val entered = loadBarcodesEntered()
            var photoBarcodes = loadBarcodesMissing()
            val manualEntered = getBarcodesScanned()
            var collected = getBarcodesSkipped()

            // Already scanned → reject.
            if (collected.hasMatchIgnoreCase(normalized) || entered.hasMatchIgnoreCase(normalized)) {
                // A code already stored as entered or skipped is rejected with the red frame, and
                // nothing is saved.
                onResourceSelected(R.drawable.layout_rounded_outline_red, R.color.red)
                logBarcodeScanEvent(barcode, isManualEntry, "already_scanned")
                return@launch
            }

            // Code is in none of the expected lists → wrong code.
            if (barcodesMissing?.let { !it.containsIgnoreCase(normalized) } == true
                && allPickupBarcodes?.let { !it.hasMatchIgnoreCase(normalized) } == true
                && barcodesEntered?.let { !it.containsIgnoreCase(normalized) } == true
            ) {
                // The order of the checks matters. A code found in none of the lists is a wrong
                // code. Example: required [a1, b2] and another gig's pickup list [c3]. Scanning c3
                // passes this test because c3 is in allPickupBarcodes, and is then caught as a
                // wrong order. When barcodesEntered is null, its let gives null and this whole
                // test is false.
                if (isManualEntry) showFeedbackDialog(FeedbackDialog.Type.SCAN_ERROR)
                else checkBoundingBox(boundingBox, R.string.wrong_code)
                // Every rejection is logged as a failed scan, with its reason, before returning.
                logBarcodeScanEvent(barcode, isManualEntry, "wrong_code")
                return@launch
            }

            // Code is not missing but is among the collected items → wrong order.
            if (barcodesMissing?.let { !it.containsIgnoreCase(normalized) } == true
                && allPickupBarcodes?.let { it.hasMatchIgnoreCase(normalized) } == true
            ) {
                // Manual entries get a dialog. Camera scans get an orange frame and the drawn box
                // with no timer text, because showTimerText ignores resource 0.
                if (isManualEntry) showFeedbackDialog(FeedbackDialog.Type.WRONG_ORDER)
                else {
                    onResourceSelected(R.drawable.layout_rounded_outline_orange, R.color.orange)
                    checkBoundingBox(boundingBox, 0)
                }
                logBarcodeScanEvent(barcode, isManualEntry, "wrong_order")
                return@launch
            }

            // Code is in the photo barcode list → remove it and store the remaining list.
            if (photoBarcodes.hasMatchIgnoreCase(normalized)) {
                // A code listed in the stored missing column is removed from it, and that column
                // alone is saved at once.
                onResourceSelected(R.drawable.layout_rounded_outline_green, R.color.green)
                photoBarcodes = photoBarcodes.removeIgnoreCase(normalized)
                val missingJson = JsonConfig.json.encodeToString(photoBarcodes)
                val repo = talradorRoomRepository
                val gigId = gigs[gigIndex].id
                // A gig with no stored row yet starts from a new BarcodeScan for its id.
                val scanHistory = repo.getBarcodes(gigId) ?: BarcodeScan(gigId)
                repo.storeBarcodes(scanHistory.copy(missing = missingJson))
            }

            // Move the matching item view to the end of the scan item list.
            if (barcodesEntered.isNullOrEmpty() && binding != null) {
                // Without optional barcodes, a code is recorded only when an item view for it
                // exists. The lookup compares the matched code with each view's item, ignoring
                // case, so with no view nothing is added to entered.
                val itemsLayout = binding!!.scanItemsLinearlayout
                val itemView = itemsLayout.children.firstOrNull {
                    normalized.equals((it as GigItemView).item, ignoreCase = true)
                } as GigItemView?
                if (itemView != null) {
                    itemView.setScannedState()
                    itemsLayout.removeView(itemView)
                    itemsLayout.addView(itemView, itemsLayout.childCount)
                    entered.add(normalized)
                    if (isManualEntry) manualEntered.add(normalized)
                }
            } else if (barcodesEntered?.containsIgnoreCase(normalized) == true) {
                // With optional barcodes, a scanned optional code is recorded. The skipped column
                // is reloaded and extended with the result of withoutIgnoreCase on the optional
                // list.
                entered.add(normalized)
                if (isManualEntry) manualEntered.add(normalized)
                collected = getBarcodesSkipped()
                collected.addAll(barcodesEntered!!.withoutIgnoreCase(normalized))
            }

            // Persist JSON columns.
            val enteredJson = JsonConfig.json.encodeToString(entered)
            // The row is read again before this copy, so the missing column saved just above
            // survives the write.
            val manualJson = JsonConfig.json.encodeToString(manualEntered)
            val collectedJson = JsonConfig.json.encodeToString(collected)
            val repo = talradorRoomRepository
            val gigId = gigs[gigIndex].id
            val scanHistory = repo.getBarcodes(gigId) ?: BarcodeScan(gigId)
            repo.storeBarcodes(
                scanHistory.copy(entered = enteredJson, scanned = manualJson, skipped = collectedJson)
            )
            // The counter is refreshed before the completeness test, so progress shows even when
            // more codes remain.
            setRemainingItem()

            // After saving, entered is widened in memory with the missing and skipped lists, so
            // that those count toward completion.
            entered.addAll(photoBarcodes)
            entered.addAll(collected)

            // The required barcodes decide completion when there are any; otherwise the optional
            // ones do.
            val allScanned = if ((barcodesMissing?.size ?: 0) > 0) {
                entered.containsAllIgnoreCase(barcodesMissing as ArrayList<String>? ?: ArrayList())
            } else {
                entered.containsAllIgnoreCase(barcodesEntered as ArrayList<String>? ?: ArrayList())
            }
            if (!allScanned) {
                // When scanComplete is set, an unfinished scan shows the scan-again dialog instead
                // of the green frame.
                if (scanComplete) {
                    showResetDialog()
                } else {
                    onResourceSelected(R.drawable.layout_rounded_outline_green, R.color.green)
                }
                return@launch
            }

            // All scanned: switch to photo mode (non-scan-only flows).
            if (busy && verifyMode != VerifyMode.SCAN_ONLY) {
                // Gigs that need a photo stop here with a green border. The index advances only
                // for gigs without a required photo, or in SCAN_ONLY mode.
                showCameraUI(PhotoFragment.Mode.PHOTO)
                onResourceSelected(R.drawable.layout_transparent_border_green, R.color.green_border)
                return@launch
            }

            // Copies this gig's three scan columns to every gig in its required batch before
            // moving on.
            checkIfMailInnovations(manualJson, enteredJson, collectedJson)

            // Advance to the next gig.
            gigIndex = gigIndex + 1
            try {
                // Throws when the index ran past the last gig, which jumps to the completion
                // branch.
                loadCurrentGig()
                val gig = gigs[gigIndex]
                val binding = binding
                binding?.secondaryText?.text = gig.refId ?: gig.title
                binding?.secondaryText?.isSelected = true
                val person = if (gig.isPickup()) gig.pickupAgent else gig.deliveryAgent
                binding?.primaryText?.text = person?.name
                if (gigs.size > 1) {
                    val labelRes = if (isPickupPending()) R.string.pickup_subtitle else R.string.delivery_subtitle
                    binding?.subtitleText?.text = getString(labelRes, gigIndex + 1, gigs.size)
                }

                loadCurrentGig()
                val photosJsonList = getBarcodesScanned() as ArrayList<String>
                photosJsonList.addAll(loadBarcodesMissing())
                photosJsonList.addAll(getBarcodesSkipped())
                val allCollected = allScanCollected()
                showCameraUI(if (allCollected) PhotoFragment.Mode.PHOTO else PhotoFragment.Mode.SCAN)
                // Rebuilds the item views for the new gig's required barcodes before the counter
                // marks them.
                setupItems()
                setRemainingItem()
                // Resets the frame to neutral for the next gig.
                onResourceSelected(R.drawable.button_clickable_transparent_change, R.color.white)
                finishScanning()
            } catch (_: IndexOutOfBoundsException) {
                // No more gigs: show the completion state.
                onResourceSelected(R.drawable.button_clickable_transparent_change, R.color.white)
                // Scan completion: with isScan true, the pickup confirmation and the scan result
                // are both sent.
                finishScanning(true, true)
            }
        }
    }

    lateinit var locationProvider: MapPosition

    private fun showConfirmDialog() {
        // Shown when the picked image cannot be opened. Confirming sends the result with
        // didFailIqs false, which can still take the upload route.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.proof_message)
            .setMessage(R.string.proof_are_you_sure)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.photo_proof_capture_button) { _, _ ->
                finishWithResult(false)
            }
            .create()
            .show()
    }

    // Shows how many items are still left and marks the scanned and the skipped items.
    suspend fun setRemainingItem() {
        // Shows how many required codes are still uncovered. The counter is hidden when there are
        // no required codes or all of them are in the stored scanned or missing columns. This
        // local shadows the field of the same name and holds the scanned column.
        val allPickupBarcodes: ArrayList<String> = getBarcodesScanned()
        val barcodesMissingDb: ArrayList<String> = loadBarcodesMissing()
        // A second, separate read, so adding the missing list below leaves the first list
        // unchanged.
        val totalBarcodesList: ArrayList<String> = getBarcodesScanned()

        totalBarcodesList.addAll(barcodesMissingDb)

        // null means there is nothing to show, either because there are no required codes or
        // because every one is covered.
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
        // Example: required [a, b, c, d], scanned [a], missing [b] gives 4 − (1 + 1) = 2. distinct
        // drops repeated entries before subtracting.
        binding?.labelText?.text        = (barcodesRemaining.size - (allPickupBarcodes.distinct().size + barcodesMissingDb.distinct().size)).toString()
        // The plural quantity is required minus scanned, with no missing entries and no distinct;
        // in the example above that is 3.
        binding?.detailText?.text       = resources.getQuantityString(R.plurals.QuantityString ,barcodesRemaining.size - allPickupBarcodes.size )

        // Marking the rows needs the item list, so this stops when the view is gone.
        if (binding == null) return

        allPickupBarcodes.forEach { item ->
            binding!!.scanItemsLinearlayout.children
                .forEach { view ->
                    val itemView = view as GigItemView
                    if (item == matchBarcode(itemView.item)) {
                        itemView.setScannedState()
                        itemView.setOnClickListener(null)
                    }
                }
        }

        // Missing rows keep their click handler and only take the confirmed state.
        barcodesMissingDb.forEach { item ->
            binding!!.scanItemsLinearlayout.children
                .forEach { view ->
                    val itemView = view as GigItemView
                    if (item == matchBarcode(itemView.item)) {
                        itemView.setConfirmedState()
                    }
                }
        }
    }

    /**
     * Delegates to ValidationUtils on the IO dispatcher with the current gig and its pickup state;
     * gigs[gigIndex] throws once the index is past the last gig.
     */
    private suspend fun allScanCollected(): Boolean {
        return withContext(Dispatchers.IO) {
            ValidationUtils.hasAllScansGig(
                gigs[gigIndex],
                isPickupPending(),
                talradorRoomRepository
            )
        }
    }

    /**
     * Rebuilds the item list from barcodesMissing: one GigItemView per code, tagged with the full
     * code and labelled with its last four characters. The list is hidden when there are no codes.
     */
    private fun setupItems() {
        // One shared listener for all rows; each tap starts a coroutine so that onItemClick can
        // suspend.
        val clickListener = View.OnClickListener { view ->
            lifecycleScope.launch {
                onItemClick(view)
            }
        }
        if (barcodesMissing.isNullOrEmpty()) {
            binding?.scanItemsLinearlayout?.visibility = View.GONE
        } else {
            // Clearing first keeps views from the previous gig out of the list.
            binding?.scanItemsLinearlayout?.removeAllViews()
            binding?.scanItemsLinearlayout?.visibility = View.VISIBLE
            barcodesMissing!!.forEach { barcode ->
                val itemView = GigItemView(requireContext()).apply {
                    tag = barcode
                    setOnClickListener(clickListener)
                    // Codes shorter than four characters appear whole, since takeLast returns the
                    // entire string.
                    bindItem(
                        barcode.takeLast(4),
                        selected = isPickupPending()
                    )
                }
                binding?.scanItemsLinearlayout?.addView(itemView)
            }
        }
    }

    private fun logBarcodeScanEvent(barcode: String?, isManualEntry: Boolean, scanError: String?) {
        if (barcode.isNullOrEmpty()) return
        // Logs only while the index points at a real gig.
        if (gigs.isNotEmpty() && gigs.size > gigIndex) {
            // The gig id is sent as a one-element list string, for example "[42]".
            val gigId = listOf(gigs[gigIndex].id).toString()
            val consolidationId = gigs[gigIndex].consolidationId.toString()
            val senderId = gigs[gigIndex].sender.id
            // Current position from locationStore; either coordinate may be null.
            val position = locationStore.position
            val entryType = if (isManualEntry) "manual" else "auto"
            performGigEvents.logFailedItemScan(
                gigId,
                consolidationId,
                position?.latitude,
                position?.longitude,
                senderId,
                barcode,
                entryType,
                scanError.orEmpty()
            )
        }
    }

    private fun logPhotoEvent(fromGallery: Boolean) {
        // Skipped past the last gig. The pickup or delivery label reflects the state at logging
        // time, so callers log before advancing.
        val gig = gigs.getOrNull(gigIndex) ?: return
        performGigEvents.logPhotoAdded(gig.id, if (isPickupPending()) "pickup" else "delivery", fromGallery)
    }

    private fun updateModeToggle(mode: PhotoFragment.Mode) {
        // Icon, label and tint come from numeric resource ids chosen by mode. If the drawable
        // cannot be loaded, the toggle stays as it was.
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
        // Once the preview streams, the focus overlay is shown only while the camera is zoomed out
        // below 1x and no gallery image is selected. A missing zoom state counts as 1x, which
        // hides the overlay.
        if (streamState == PreviewView.StreamState.STREAMING) {
            val zoomState: LiveData<ZoomState>? = this.camera?.cameraInfo?.zoomState
            val zoomRatio = (zoomState?.value?.zoomRatio ?: 1f).toFloat()
            if (this.selectedUri == null) {
                binding?.focusOverlay?.visibility = if (zoomRatio < 1.0f) View.VISIBLE else View.INVISIBLE
            }
        }
    }
    /**
     * Maps a list of gig ids to the file path of the shown photo; it is sent as an extra with the
     * photo result, next to cache.
     */
    private var barcodeMap = HashMap<ArrayList<Int>, String>()

    /**
     * Used when scanComplete is set. The camera area shows the caption for an uninitialised
     * camera, and the back button opens the label-set warning.
     */
    private fun showInitialViews() {
        // Initialize the state to be consistent with each other
        
        binding?.captionText?.text = getString(R.string.camera_uninitialized_caption)

        binding?.labelText?.visibility = View.GONE
        binding?.detailText?.visibility = View.GONE
        binding?.divider?.visibility = View.GONE
        binding?.footerLayout?.visibility = View.GONE

        binding?.infoLayout?.visibility = View.VISIBLE
        binding?.cameraPreview?.visibility = View.VISIBLE

        // An INVISIBLE capture button is the signal processImageProxy checks before scanning, so
        // frames keep being read in this state.
        binding?.menuButton?.visibility = View.INVISIBLE
        binding?.switchCameraButton?.visibility = View.GONE

        binding?.galleryButton?.visibility = View.VISIBLE
        binding?.backButton?.visibility = View.VISIBLE

        binding?.shareButton?.visibility = View.INVISIBLE
        binding?.previewOverlay?.visibility = View.INVISIBLE
        binding?.flashButton?.visibility = View.VISIBLE
        binding?.bottomBar?.visibility = View.GONE

        binding?.closeButton?.visibility = View.GONE
        binding?.helpButton?.visibility = View.GONE
        binding?.iconImage?.visibility = View.GONE
        binding?.secondaryText?.visibility = View.GONE
        binding?.primaryText?.visibility = View.GONE

        binding?.actionsLayout?.visibility = View.GONE

        // Show the label set warning
        binding?.backButton?.setOnClickListener {
            LabelSetWarningBottomSheetFragment.newInstance().show(childFragmentManager, "LabelSetWarningBottomSheetFragment")
        }
    }

    private fun checkBoundingBox(boundingBox: Rect?, messageResId: Int) {
        val cameraPreview = binding?.cameraPreview

        // The box and message appear only when the box top lies between the preview's top and its
        // height. A null box or preview reads as 0, so both null still pass. Example: preview top
        // 0 and height 1800 with a box top of 1900 returns here.
        if ((cameraPreview?.top ?: 0) > (boundingBox?.top ?: 0) || (
                    boundingBox?.top ?: 0
                    ) > (binding?.cameraPreview?.height ?: 0)) {
            return
        }

        // A null box only clears the container before the message shows.
        drawBoundingBox(boundingBox)

        showTimerText(messageResId)
    }

    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Only the first barcode found in a frame is checked. An empty result passes null, which
        // verifyBarcode ignores.
        var value = barcodes.firstOrNull()

        Log.d("Barcode", "value: ${value?.rawValue}")

        this.verifyBarcode(
            barcode = barcodes.firstOrNull()?.rawValue,
            boundingBox = barcodes.firstOrNull()?.boundingBox, isManualEntry = false
        )
    }

    private fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        // A frame left open stops the camera's next frames, so one that is not scanned is closed at once.
        if (mediaImage == null) return imageProxy.close()

        // Only scan while the menu button is hidden
        if (binding?.menuButton?.visibility != View.INVISIBLE) {
            // showCameraUI's scan branch and showInitialViews set the button INVISIBLE, and
            // showLoadedState makes it VISIBLE, so frames are dropped in photo mode.
            return imageProxy.close()
        }

        // Passing the frame's rotation lets ML Kit read codes in any device orientation.
        val inputImage = InputImage.fromMediaImage(
            mediaImage, imageProxy.imageInfo.rotationDegrees
        )
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC).build()

        val scanner = BarcodeScanning.getClient()

        // The frame is closed two seconds after the task completes. With KEEP_ONLY_LATEST, no new
        // frame reaches the analyzer until then, so scanning runs at about one attempt every two
        // seconds plus processing time.
        scanner.process(inputImage).addOnSuccessListener(::onBarcodesDetected)
            .addOnFailureListener(::onScanError)
            .addOnCompleteListener { scanner.close(); this.closeImageDelayed(imageProxy, it) }
    }

    private fun showCameraUI(mode: PhotoFragment.Mode) {
        // Runs on the main thread through lifecycleScope. Photo mode may show the help sheet and
        // then hands over to showLoadedState. Scan mode shows the required-item list and counter,
        // or, when optional barcodes exist, only a notice.
        lifecycleScope.launch {
            updateModeToggle(mode)
            if (camera != null) {
                // Posted so the rebind runs after the preview view is laid out and has a display.
                binding?.cameraPreview?.post {
                    onCameraBound()
                }
            }
            if (mode == PhotoFragment.Mode.PHOTO) {
                // The photo help sheet appears only for deliveries, and only while the
                // deliveryPhotoHelper preference is on.
                if (preferenceStore.deliveryPhotoHelper && !isPickupPending()) {
                    DeliveryPhotoHelpBottomSheetFragment()
                        .show(childFragmentManager, "DeliveryPhotoHelpFragment")
                }

                showLoadedState()
            } else {
                if (barcodesEntered.isNullOrEmpty()) {
                    binding?.captionText?.text = getString(R.string.camera_zero_scanned_notice)

                    setupItems()

                    setRemainingItem()
                } else {
                    binding?.captionText?.text = getString(R.string.camera_other_scanned_notice)

                    binding?.labelText?.visibility = View.GONE
                    binding?.detailText?.visibility = View.GONE
                    binding?.divider?.visibility = View.GONE
                    binding?.footerLayout?.visibility = View.GONE
                }

                binding?.infoLayout?.visibility = View.VISIBLE
                binding?.cameraPreview?.visibility = View.VISIBLE

                // INVISIBLE rather than GONE keeps the button's layout space and switches frame
                // scanning on.
                binding?.menuButton?.visibility = View.INVISIBLE
                binding?.switchCameraButton?.visibility = View.GONE

                binding?.galleryButton?.visibility = View.VISIBLE
                binding?.backButton?.visibility = View.VISIBLE

                binding?.shareButton?.visibility = View.INVISIBLE
                binding?.previewOverlay?.visibility = View.INVISIBLE
                binding?.flashButton?.visibility = View.VISIBLE
                binding?.bottomBar?.visibility = View.GONE

                binding?.closeButton?.visibility = View.GONE
                binding?.helpButton?.visibility = View.GONE
                binding?.iconImage?.visibility = View.GONE
            }
        }
    }

    fun showErrorDialog(isBag: Boolean) {
        // Set the dialog properties
        val errorTitleRes = if (isBag) R.string.pickup_confirmation_bag_error_title
        else R.string.pickup_confirmation_error_title
        // Bag errors get their own title and message; the dialog only has an OK button.
        val errorMessageRes = if (isBag) R.string.message_bag_error else R.string.message_error

        // Build the error dialog
        val errorDialog = AlertDialog.Builder(requireActivity()).setTitle(errorTitleRes)
            .setMessage(errorMessageRes).setPositiveButton(R.string.ok, null).create()

        // Show the dialog
        errorDialog.show()
    }
    private var showNoteOnClose = false
    /**
     * Local file path of the photo to upload. It is set when a delivery photo is shown, or when a
     * gallery image is decoded in the fallback, and finishWithResult reads it.
     */
    private var lastCode: String = ""

    /**
     * Shows a captured or picked image for review. It hides the camera controls, shows the close
     * and help buttons, and records the image path under the list of gig ids the photo covers.
     */
    fun showCapturedPhoto(inputImage: Bitmap?, chosenImageUri: Uri?) {
        // A null result from the rotation sends control to the fallback, which decodes selectedUri
        // directly.
        val rotatedBitmap = FileUtils.manipulate(
            inputImage,
            chosenImageUri?.path,
            context, FileUtils.Manipulation.ROTATE
        )
        binding?.cameraPreview?.visibility = View.GONE
        binding?.switchCameraButton?.visibility = View.GONE
        binding?.galleryButton?.visibility = View.GONE
        binding?.backButton?.visibility = View.GONE
        binding?.shareButton?.visibility = View.GONE
        binding?.captureButton?.visibility = View.GONE
        binding?.flashButton?.visibility = View.GONE
        binding?.menuButton?.visibility = View.INVISIBLE
        binding?.menuButton?.isEnabled = true
        binding?.closeButton?.visibility = View.VISIBLE
        binding?.helpButton?.visibility = View.VISIBLE
        binding?.iconImage?.visibility = View.VISIBLE
        // Deliveries show the step prompts and the action row; pickups only hide the bottom bar.
        if (!isPickupPending())
            this.hideBottomBarViews()
        else
            binding?.bottomBar?.visibility = View.GONE

        // The caption depends on isCameraReady, and while processing it shows its processing
        // variant.
        if (isCameraReady) {
            binding?.captionText?.text = getString(R.string.gig_confirmation_caption)
            if (isProcessing) {
                binding?.captionText?.text = getString(R.string.gig_confirmation_caption_processing)
            }
        } else {
            binding?.captionText?.text = getString(R.string.gig_confirmation_caption_pending)
        }
        if (rotatedBitmap != null) {
            binding?.iconImage?.setImageBitmap(rotatedBitmap)
            val gigIds = ArrayList<Int>()
            // A delivery photo is keyed by all gig ids, a pickup photo by the filtered gigs.
            val sublist = if (!isPickupPending()) allGigs else gigs
            sublist.forEach { gig ->
                gigIds.add(gig.id)
            }
            // Example: a delivery with allGigs ids 7 and 9 stores the key [7, 9].
            barcodeMap[gigIds] = chosenImageUri?.path ?: ""
            // A delivery photo with a null URI throws here because of !!.
            if (!isPickupPending()) lastCode = getPathFromUri(requireContext(), chosenImageUri!!) ?: ""
        } else if (selectedUri != null) {
            // No rotated bitmap: fall back to decoding the selected image directly
            val imageStream: InputStream? = activity?.contentResolver?.openInputStream(selectedUri as Uri)
            if (imageStream != null) {
                // use closes the stream even when decoding fails; a null bitmap leaves the image
                // view unchanged.
                val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
                if (selectedImage != null) {
                    binding?.iconImage?.setImageBitmap(selectedImage)
                    lastCode = getPathFromUri(requireContext(), chosenImageUri ?: selectedUri!!) ?: ""
                    val gigIds = ArrayList<Int>()
                    gigs.forEach { gig ->
                        gigIds.add(gig.id)
                    }
                    // This fallback keys by the filtered gigs, even for deliveries.
                    barcodeMap[gigIds] = lastCode
                }
            }
        }
    }

    fun showCardViewFeedback(layoutId: Int, idResource: Int) {
        // Inflates a card, places it above the bottom bar with 16 dp margins and removes it after
        // three seconds. idResource must be the id the card carries inside the container, because
        // the constraints are applied to that id.
        lifecycleScope.launch {
            //Inflate layout
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val cardView = inflater.inflate(layoutId, null) as CardView
            val params: ViewGroup.MarginLayoutParams = when (layoutId) {
                // The two info-card layouts stretch to full width; other cards wrap their content.
                R.layout.app_feedback_info_card, R.layout.app_feedback_pickup_info_card -> ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                else -> {
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            val margin = ViewUtils.dpToPx(requireContext(), 16F)
            params.setMargins(margin, margin, margin, margin)
            cardView.layoutParams = params
            // If the view is gone by now, the card is dropped without ever being added.
            val feedbackContainer: ConstraintLayout = binding?.overlayLayout ?: return@launch
            feedbackContainer.addView(cardView)
            // Setting the LayoutTransition after the add animates the later removal.
            feedbackContainer.layoutTransition = LayoutTransition()
            ConstraintSet().apply {
                clone(feedbackContainer)
                connect(idResource, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                connect(idResource, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                connect(idResource, ConstraintSet.BOTTOM, R.id.bottom_bar, ConstraintSet.TOP, margin)
                applyTo(feedbackContainer)
            }
            // If the lifecycle scope is cancelled during this wait, removeView never runs.
            delay(3000L)
            feedbackContainer.removeView(cardView)
        }
    }

    private fun onScanError(exception: Exception) {
        // Any ML Kit failure on a frame shows the generic scan-error feedback.
        this.showFeedbackDialog(FeedbackDialog.Type.SCAN_ERROR)
    }

    /**
     * Replaces the header texts with the step prompts and the action row, and resets the prompts
     * to their default step; clearPhoto reverses this.
     */
    private fun hideBottomBarViews() {
        binding?.closeButton?.visibility = View.GONE
        binding?.helpButton?.visibility = View.GONE
        binding?.primaryText?.visibility = View.GONE
        binding?.secondaryText?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.captionText?.visibility = View.GONE
        binding?.promptsView?.visibility = View.VISIBLE
        binding?.actionsLayout?.visibility = View.VISIBLE
        binding?.promptsView?.setStep()
    }

    private fun closeImageDelayed(imageProxy: ImageProxy, response: Task<List<Barcode>>) {
        // This two-second hold is what slows scanning down; the close is posted only while the
        // preview exists.
        binding?.cameraPreview?.postDelayed({
            imageProxy.close()
        }, 2000L)
    }

    private fun showTimerText(stringId: Int) {
        // Resource 0 means no message; otherwise the text shows for three seconds.
        if (stringId == 0) return
        binding?.timerText?.run {
            text = getString(stringId)
            visibility = View.VISIBLE
            postDelayed(
                {
                    binding?.timerText?.visibility = View.GONE
                }, 3000L
            ) 
        }
    }

    // Stores the barcode values for every gig of the current gig's required batch scan
    private suspend fun checkIfMailInnovations(scannedJson: String, enteredJson: String, skippedJson: String) {
        // Looks up the current gig's requiredBatchScan in the route's batchScans map. For each gig
        // id in that batch it overwrites the entered, scanned and skipped columns with the JSON
        // just saved, keeping that gig's own missing column. With no route, no map or no matching
        // key, nothing is written.
        val gig = gigs[gigIndex]
        preferenceStore.driverRoute?.batchScans?.run {
            if (containsKey(gig.requiredBatchScan)) {
                val batchIds = this[gig.requiredBatchScan] ?: return@run
                batchIds.keys.forEach { gigId ->
                    val existingScans = talradorRoomRepository.getBarcodes(gigId) ?: BarcodeScan(gigId = gigId)
                    val scansToStore = existingScans.copy(
                        entered = enteredJson,
                        scanned = scannedJson,
                        skipped = skippedJson,
                    )
                    talradorRoomRepository.storeBarcodes(scansToStore)
                }
            }
        }
    }


  /**
   * Shows the feedback dialog, then hides it again after a short delay.
   */
  private fun showFeedbackDialog(
    type: FeedbackDialog.Type, lastItem: Boolean = false, isScan: Boolean = false) {
    Log.d("photo_fragment", "showFeedbackDialog")
    val stackTrace = Thread.currentThread().stackTrace

// To print the stack trace
    for (element in stackTrace) {
      Log.d("photo_fragment", element.toString())
    }
    // Returns before anything else when the view is gone.
    if (binding == null) return
    if (lastItem) cameraProvider?.unbindAll()
    // While a SCAN_PASS overlay is up, new feedback is dropped until its timer clears
    // feedbackType.
    if (feedbackType == FeedbackDialog.Type.SCAN_PASS) return

    applyFeedbackStyle(binding!!.contentLayout, type)
    // Recorded after the style is applied; the timer below resets it to null.
    feedbackType = type

    TransitionManager.beginDelayedTransition(
      binding?.contentLayout,
      Fade(Fade.IN)
    )
    binding?.contentLayout?.visibility = View.VISIBLE
    if (gigs.first().hasEvent(EventType.PICKUP_CONFIRMED) && isScan) {
      if (lastItem) {
        Log.d("GigPhotoFragment", "confirmed: ${gigs.first().id}")
        talradorRoomRepository.itemsConfirmed(gigs.first().id, true)
      }
    }
    // An Rx timer on the main thread fades the overlay out after two seconds, and the subscription
    // is added to cameraDisposable.
    cameraDisposable.add(Single.timer(2000L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { _ ->
        feedbackType = null
        TransitionManager.beginDelayedTransition(
          binding?.contentLayout,
          Fade(Fade.OUT)
        )
        binding?.contentLayout?.visibility = View.GONE
        // On the last item it also schedules navigateBack. For scans it logs completion and sends
        // the empty id list to the target fragment.
        if (lastItem) {
          binding?.cameraPreview?.postDelayed(
            // close window after delay
            { navigateBack() }, 3000L
          )
          if (isScan) {
            val intent = Intent()
            val ids = ArrayList<Int>()
            performGigEvents.logVerifyPickupComplete(consolidationIds.first().toString())
            intent.putIntegerArrayListExtra("GigPhotoFragment.Barcode", ids)
            targetFragment?.onActivityResult(BARCODE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, intent)
          }
          navigateBack()
        }
      })
  }

  private fun hideFeedbackDialog() {
    // Clears any drawn barcode box and the timer text before a new scan is judged.
    binding?.previewContainer?.removeAllViews()
    binding?.timerText?.visibility = View.GONE
  }

  // Collect the imageQualityViewModel.eventsFlow
  private fun collectIqsFlows() {
    // Process IQS flow.
    lifecycleScope.launch {
      // Events are collected only while the view is at least RESUMED, and collection restarts when
      // it returns. Each event goes to a CollectIqsCollector bound to this fragment.
      imageQualityViewModel.events
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        .collect(CollectIqsCollector(this@GigPhotoFragment))
    }
  }


  /**
   * Builds the detail of the active stop on the driver's route, or null if there is none.
   */
  private fun buildStopDetail(): StopDetail? {
    val route = preferenceStore.driverRoute
    // Finds the active stop by id in the saved route. With no route, or an id that is not found
    // (-1), the result is null.
    val index = if (route != null)
      route.getIndexById(preferenceStore.stopActive.orEmpty())
    else -1
    if (index != -1 && route != null) {
      val stop = route.stops[index]
      val isPickup = stop.isPickup
      val stopId = stop.stopId
      // The !! throws if getGigDetails returns null for the stop's ids.
      val gigs = preferenceStore.getGigDetails(stop.gigIds)!!
      return StopDetail(index = index, stopId = stopId, isPickup = isPickup, gigDetails = gigs.toMutableList())
    }
    return null
  }

  /**
   * Asks the driver to confirm that an item is missing.
   */
  fun showItemMissingDialog(view: GigItemView, agent: String) {
    // Confirming runs ItemMissingDialogCoroutine for the tapped row in the lifecycle scope.
    val dialog = AlertDialog.Builder(requireActivity())
      .setTitle(R.string.dialog_item_missing_title)
      .setMessage(getString(R.string.dialog_item_missing_body, agent))
      .setPositiveButton(R.string.dialog_item_missing_confirm) { _, _ ->
        lifecycleScope.launch {
          ItemMissingDialogCoroutine(this@GigPhotoFragment, view).run()
        }
      }
      .setNegativeButton(R.string.dialogDeliveryInfo_button_cancel, null)
      .create()

    // The confirm button exists only after show, so it is coloured orange in the show listener.
    dialog.setOnShowListener {
      val color = ContextCompat.getColor(
        requireContext(), R.color.orange
        )
      dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(color)
    }
    dialog.show()
  }

  // Reads the gig lists, the index and the total from the fragment arguments.
  private fun readArguments() {
    // Must run before any code indexes gigs; onViewCreated calls it first.
    gigs = requireArguments().getSerializable("GigPhotoFragment.Gigs") as ArrayList<GigDetail>
    gigs.forEach { consolidationIds.add(it.consolidationId) }
    try {
      // Removes the last consolidation id, so n gigs give n−1 ids. One gig leaves the list empty,
      // and with no gigs the exception from removeLast is swallowed.
      consolidationIds.removeLast()
    } catch (e: Exception) {
      // the list may be empty
    }
    allGigs = requireArguments().getSerializable("GigPhotoFragment.AllGigs") as ArrayList<GigDetail>
    // Index and Total go to scanCount and photoCount, not gigIndex.
    scanCount = requireArguments().getInt("GigPhotoFragment.Index", 0)
    photoCount = requireArguments().getInt("GigPhotoFragment.Total", 0)
  }

  /**
   * Loads the barcodes entered for the current gig.
   */
  private suspend fun loadBarcodesEntered() = withContext(Dispatchers.IO) {
    // A single gig is always read at index 0, whatever gigIndex is, so it keeps working after
    // gigIndex moves past it. A gig with no stored row gives an empty list.
    val gigId = gigs[if (gigs.size==1) 0 else gigIndex].id
    val db = talradorRoomRepository.getBarcodes(gigId)
    if (db==null) arrayListOf<String>()
    else
      JsonConfig.json.decodeFromString<ArrayList<String>>(db.entered)
  }

  /**
   * Loads the barcodes marked as missing for the current gig.
   */
  suspend fun loadBarcodesMissing() = withContext(Dispatchers.IO) {
    // Same lookup as the other column readers, reading the missing column.
    val gigId = gigs[if (gigs.size==1) 0 else gigIndex].id
    val db = talradorRoomRepository.getBarcodes(gigId)
    if (db==null) arrayListOf<String>()
    else JsonConfig.json.decodeFromString<ArrayList<String>>(db.missing)
  }

  /**
   * Display an edit dialog to manually enter a barcode.
   */
  private fun showManualEntryDialog() {
    // The typed text goes through verifyBarcode as a manual entry with no bounding box.
    val input = EditText(context)
    input.hint = getString(R.string.dialog_barcode_manual_input_hint)
    input.requestFocus()
    input.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.black)
    )
    val dialog = AlertDialog.Builder(requireActivity(),
      R.style.AlertDialogManualBarcodeEntry)
      .setTitle(R.string.dialog_barcode_manual_input_title)
      .setMessage(R.string.dialog_barcode_manual_input_body)
      .setView(input)
      .setPositiveButton(R.string.dialog_ok) { _, _ ->
        verifyBarcode(input.text.toString(), null, isManualEntry = true)
      }
      .setNegativeButton(R.string.dialog_cancel, null)
      .create()
    // Opens the keyboard together with the dialog.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    dialog.show()
    // Margins are set after show, since the FrameLayout params this cast expects are present only
    // once the dialog has laid out the custom view.
    if (context!=null) {
      val lp = input.layoutParams as FrameLayout.LayoutParams
      lp.marginStart = ViewUtils.dpToPx(context as Context, 16.0f)
      lp.marginEnd = ViewUtils.dpToPx(context as Context, 16.0f)
      input.layoutParams = lp
    }
  }

    /**
     * Activity-scoped, so the IQS events come from a model shared with other fragments of the same
     * activity.
     */
    private val imageQualityViewModel by activityViewModels<ImageQualityServiceViewModel>()
    //endregion

    fun showScanErrorDialog(isBadPhoto: Boolean, isBeforePickup: Boolean) {
        // The before-pickup message wins over the bad-photo one. Otherwise the wrong-code text
        // names the expected code type in lower case for the device locale.
        val body = if (isBeforePickup) {
            getString(R.string.error_cancel_skus_before_pickup)
        } else {
            if (isBadPhoto) getString(R.string.error_bad_photo) else {
                getString(
                    R.string.error_wrong_barcode,
                    getString(
                        if (isPickupPending()) R.string.barcode else R.string.pickup_code,
                    ).lowercase(Locale.getDefault()),
                )
            }
        }

        val dialog = AlertDialog.Builder(requireActivity()).setTitle(R.string.title_wrong_barcode)
            .setMessage(body).setPositiveButton(R.string.okay, null).create()

        dialog.show()
    }

    private suspend fun getBarcodesSkipped(): ArrayList<String> {
        // Reads the skipped column for the current gig, or index 0 for a single gig, on the
        // Default dispatcher; a missing row gives an empty list.
        return withContext(Dispatchers.Default) {
            val gigDetail = if (gigs.size == 1) gigs[0] else gigs[gigIndex]
            val id = gigDetail.id
            val requireBarcode = talradorRoomRepository.getBarcodes(
                id,
            ) ?: return@withContext arrayListOf()

            JsonConfig.json.decodeFromString<ArrayList<String>>(requireBarcode.skipped)
        }
    }

    private fun drawBoundingBox(boundingBox: Rect?) {
        // The box is drawn over the preview and cleared again after three seconds;
        // its top and bottom are shifted up by 72 dp.
        binding?.previewContainer?.removeAllViews()

        if (boundingBox != null) {
            val outline = RoundedOutlineView(
                requireContext(),
                boundingBox.left.toFloat(),
                boundingBox.top.toFloat() - ViewUtils.dpToPx(requireContext(), 72f),
                boundingBox.right.toFloat(),
                boundingBox.bottom.toFloat() - ViewUtils.dpToPx(requireContext(), 72f),
            )
            binding?.previewContainer?.addView(outline)
        }

        binding?.previewContainer?.postDelayed({
            binding?.previewContainer?.removeAllViews()
        }, 3000L)
    }

    private fun matchBarcode(barcode: String): String {
        // Keeps only letters and digits, where isLetterOrDigit also accepts non-Latin characters.
        val sanitizedBarcode = barcode.filter { it.isLetterOrDigit() }

        // With partial matching enabled for the gig, a cleaned code that equals a required or
        // optional barcode, ignoring case, is returned as stored. Example: "AB-12 3" becomes
        // "ab123"; with partial matching and a stored "AB123", the result is "AB123".
        val request = if (gigs.size == 1) gigs[0] else gigs[gigIndex]

        // A gig without settings is treated as having partial matching off.
        val partialMatchAllowed = request.settings?.allowPartialBarcodeMatch ?: false
        val barcodeList = listOfNotNull(
            barcodesMissing, barcodesEntered
        ).flatten()

        return if (partialMatchAllowed) {
            barcodeList.find {
                sanitizedBarcode.equals(it, ignoreCase = true)
            } ?: sanitizedBarcode.lowercase(Locale.getDefault())
        } else {
            sanitizedBarcode.lowercase(Locale.getDefault())
        }
    }

    private fun showResetDialog() {
        // Its only button returns to the live camera state.
        val dialog =
            AlertDialog.Builder(requireActivity()).setTitle(R.string.title_scan_again)
                .setMessage(R.string.message_scan_again)
                .setNegativeButton(R.string.okay) { _, _ ->
                    showLoadedState()
                }.create()

        dialog.show()
    }

    @Throws(FileNotFoundException::class)
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        // Resolves a picked image URI to a file path. Media-document URIs are looked up in
        // MediaStore by the id after the colon, other content URIs are copied into the cache
        // directory under their display name, file URIs give their own path, and anything else
        // gives null.
        val contentResolver = context.contentResolver

        // Image picked through the media documents provider
        if ("com.android.providers.media.documents" == uri.authority) {
            // Document ids have the form type:id, for example image:1234 gives 1234; an id with no
            // colon throws here.
            val docId = uri.lastPathSegment?.split(":")?.get(1)
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val selection = "_id=?"
            val selectionArgs = arrayOf(docId)

            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null,
            )?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // If the query finds no row, control falls through to the generic content-URI copy
                // below.
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex)
                }
            }
        }

        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    // Only the last path part of the display name is used so the copy stays in the cache directory.
                    val file = File(context.cacheDir, File(cursor.getString(nameIndex)).name)

                    // The copy overwrites any earlier cache file with the same display name.
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }

                    return file.absolutePath
                }
            }
        } else if (uri.scheme == "file") {
            return uri.path
        }

        return null
    }

    private fun showErrorDialog() {
        // Shown when a gallery photo was taken before the pickup arrival event.
        val dialog = AlertDialog.Builder(requireActivity()).setTitle(R.string.title_snap_error)
            .setMessage(R.string.message_snap_error)
            .setPositiveButton(R.string.try_again, null)
            .create()

        dialog.show()
    }

    private fun showToast() {
        // The toast shows the inflated snack_bar layout as its custom view.
        val layoutInflater =
            (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.snack_bar, null
            )

        val toast = Toast(context).apply {
            setDuration(Toast.LENGTH_SHORT)
            view = layoutInflater
        }

        toast.show()
    }

    private fun openSupportFragment(startPath: SupportFragment.StartPath) {

        // The support sheet opens only when assigned consolidations exist; the stop detail passed
        // with it may be null.
        val consolidations = preferenceStore.assignedConsolidations

        if (consolidations != null) {
            supportFragment = SupportFragment.newInstance(
                stopDetail = buildStopDetail(),
                startPath = startPath,
                consolidations = ArrayList(consolidations),
                appMenuPath = "Verify Optional Delivery Scan",
            )

            supportFragment?.show(childFragmentManager, "SupportFragment")
        }
    }

    suspend fun getBarcodesScanned(): ArrayList<String> {
        // The scanned column only ever gains manual entries in verifyBarcode. A single gig is read
        // at index 0.
        return withContext(Dispatchers.Default) {
            val gigDetail = if (gigs.size == 1) gigs[0] else gigs[gigIndex]
            val id = gigDetail.id
            val barcodes = talradorRoomRepository.getBarcodes(id)
                ?: return@withContext arrayListOf()

            JsonConfig.json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        }
    }

    private suspend fun getScannedBarcodes(): ArrayList<String> {
        return withContext(Dispatchers.IO) {
            // Unlike getBarcodesScanned, this always uses gigIndex and returns an empty list past
            // the last gig instead of throwing.
            if (gigIndex >= gigs.size) return@withContext arrayListOf()

            val barcodes = talradorRoomRepository.getBarcodes(gigs[gigIndex].id)
                ?: return@withContext arrayListOf()

            JsonConfig.json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        }
    }

    private fun updateCameraControls() {
        // Toggle Front or Back
        lensFacing = when {
            lensFacing == CameraSelector.LENS_FACING_BACK -> {
                CameraSelector.LENS_FACING_FRONT
            }
            else -> {
                CameraSelector.LENS_FACING_BACK
            }
        }

        // The rebind is posted, so the new lens takes effect after layout; the flash button is
        // updated at once.
        binding?.let { binding ->
            binding.cameraPreview.post {
                onCameraBound()
            }

            // The flash is only available on the back camera
            binding.flashButton?.run {
                // On the back lens, the torch and icon follow cameraStarted; the front lens gets
                // the off icon and a disabled button.
                if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    setImageResource(
                        if (cameraStarted)
                            R.drawable.ic_flash_filled
                        else
                            R.drawable.ic_flash
                    )
                    camera?.cameraControl?.enableTorch(cameraStarted)
                    isEnabled = true
                } else {
                    setImageResource(R.drawable.ic_flash_off)
                    isEnabled = false
                }
            }
        }
    }

    private fun handleIqsResult(
        shouldRetake: Boolean,
        didTapIqsContinueWithoutRetaking: Boolean,
        reason: String
    ) {
        // Logs the continue-without-retake tap with the current gig's ids, or 0 when the index is
        // past the end.
        if (didTapIqsContinueWithoutRetaking) {
            val gig = gigs.getOrNull(gigIndex)
            performGigEvents.logBottomsheetContinueWithout(
                gig?.consolidationId ?: 0,
                gig?.id ?: 0,
                reason
            )
        }

        // A retake returns to the live camera. Otherwise the items prompt is ticked and the
        // prompts move to LOCATION.
        if (shouldRetake) {
            isFirstRun = true
            showLoadedState()
        } else {
            binding?.titleText?.setCompoundDrawablesWithIntrinsicBounds(
                null, 
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark_white), 
                null, 
                null
            )
            isFirstRun = false
            binding?.promptsView?.setStep(DeliveryConfirmationPromptsView.Step.LOCATION)
        }
    }

    private fun updatePromptIcon(step: DeliveryConfirmationPromptsView.Step) {
        // Marks the text view for the finished step with the line drawable; FINAL changes nothing.
        val promptText = when (step) {
            DeliveryConfirmationPromptsView.Step.ITEMS -> {
                binding?.titleText
            }
            DeliveryConfirmationPromptsView.Step.LOCATION -> {
                binding?.counterText
            }
            DeliveryConfirmationPromptsView.Step.VEHICLE -> {
                binding?.badgeText
            }
            DeliveryConfirmationPromptsView.Step.FINAL -> {
                // no drawable
                null
            }
        }

        promptText?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.line_drawable),
            null,
            null
        )
    }

    private fun updateZoom() {
        // Both ratios fall back to 1f when there is no camera or no zoom state yet. In that case
        // the second branch runs, and only the label changes.
        val maxZoom = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1f
        val minZoom = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f

        // Example: a minimum ratio of 0.6 sets the zoom to 0.6 and the label to "0.5x"; the label
        // is fixed text, not the real ratio.
        if (minZoom < 1f) {
            camera?.cameraControl?.setZoomRatio(minZoom)
            binding?.zoomText?.text = "0.5x"
        }

        else {
            camera?.cameraControl?.setZoomRatio(1f)
            binding?.zoomText?.text = "1x"
        }
    }

    fun clearPhoto(clearImage: Boolean) {
        // Restores the header texts and hides the prompts. With clearImage, it also resets the
        // three step icons to their not-done drawables.
        binding?.closeButton?.visibility = View.VISIBLE
        binding?.helpButton?.visibility = View.VISIBLE
        binding?.primaryText?.visibility = View.VISIBLE
        binding?.secondaryText?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.promptsView?.visibility = View.GONE
        binding?.actionsLayout?.visibility = View.GONE

        if (clearImage) {
            binding?.captionText?.visibility = View.VISIBLE
            binding?.titleText?.setCompoundDrawablesWithIntrinsicBounds(
                null, 
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark_gray), 
                null, 
                null
            )
            binding?.counterText?.setCompoundDrawablesWithIntrinsicBounds(
                null, 
                ContextCompat.getDrawable(requireContext(), R.drawable.line_drawable_write), 
                null, 
                null
            )
            binding?.badgeText?.setCompoundDrawablesWithIntrinsicBounds(
                null, 
                ContextCompat.getDrawable(requireContext(), R.drawable.line_drawable_cyan), 
                null, 
                null
            )
        }
    }

    /**
     * The prompts have reached their last step: the last scan's code, its drawn box and the
     * coloured scan frame are cleared, so the frame is neutral again for the next capture.
     */
    fun resetBarcodeState() {
        hasScanned = false
        scannedCode = ""
        binding?.previewContainer?.removeAllViews()
        onResourceSelected(R.drawable.button_clickable_transparent_change, R.color.white)
    }

    override fun onNoImageSelected() {
        // An empty gallery pick returns to the live camera.
        showLoadedState()
    }
    private var didConsolidate: Boolean = false
    private var isSixPackProgression: Boolean = false
    private val listOfIdsSelectedForConsolidation = ArrayList<Int>()

    override fun onCameraReady() {
        lifecycleScope.launch {
            // With scanComplete set, the buttons are never wired and only the initial views show.
            if (scanComplete) {
                showInitialViews()
                return@launch
            }
            // Handlers are wired by position, not by button name: capture on menuButton, gallery
            // on switchCameraButton, manual entry on galleryButton, lens switch on shareButton,
            // clear on helpButton and help on backButton.
            binding?.menuButton?.setOnClickListener(::onCaptureClick)
            binding?.switchCameraButton?.setOnClickListener(::onGalleryClick)
            binding?.galleryButton?.setOnClickListener(::onScanCompleteClick)
            binding?.shareButton?.setOnClickListener(::onSwitchCameraClick)
            binding?.retryButton?.setOnClickListener(::onRetryClick)
            binding?.flashButton?.setOnClickListener(::onFlashClick)
            binding?.helpButton?.setOnClickListener(::onClearClick)
            binding?.closeButton?.setOnClickListener(::onCancelClick)
            binding?.confirmButton?.setOnClickListener(::onDoneClick)
            binding?.backButton?.setOnClickListener(::onHelpClick)
        }
    }

    private fun onRetryClick(view: View) {
        // The retry button runs moveToNext again.
        lifecycleScope.launch { moveToNext() }
    }

    private fun onFlashClick(view: View) {
        // The torch and icon are set from the old value of cameraStarted, which flips afterwards.
        camera?.cameraControl?.enableTorch(!cameraStarted)
        binding?.flashButton?.setImageResource(
            if (cameraStarted) R.drawable.ic_open_flash else R.drawable.ic_closed_flash
        )
        cameraStarted = !cameraStarted
    }

    private fun onClearClick(view: View) {
        showLoadedState()
    }

    private fun onCancelClick(view: View) {
        finishWithResult(false)
    }

    private fun onDoneClick(view: View) {
        // Publishes UpdateView on the bus when isCameraReady is set. Success is reported only when
        // the gig has required or optional barcodes, and the result Intent carries no extras. The
        // fragment is dismissed in either case.
        if(isCameraReady) {
            RxBus.publish(RxEvent.UpdateView())
        }
        val result = Intent()
        val barcodes = ArrayList<Any>()
        barcodes.addAll(barcodesMissing ?: emptyList())
        barcodes.addAll(barcodesEntered ?: emptyList())
        if(barcodes.isNotEmpty()) {
            targetFragment?.onActivityResult(BARCODE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, result)
        }
        dismiss()
    }

    private fun onHelpClick(view: View) {
        // While infoLayout shows, as in scan mode, the button opens the collect sheet or the
        // barcode help sheet. Otherwise it opens the pickup-attempt, collect or photo-help sheet.
        if(binding?.infoLayout?.visibility == View.VISIBLE){
            if(isCameraReady) {
                // Launch the CollectPackagesBottomSheet
                val bottomSheet = CollectPackagesBottomSheet()
                bottomSheet.show(childFragmentManager, "CollectPackagesBottomSheet")
            }else{
                //launch the barcode scan help sheet for the current gig
                val gigDetail = if (gigs.size == 1) gigs[0] else gigs[gigIndex]
                val orderId = gigDetail.id
                var orderCount = false
                var isSelected = false

                // Check and set orderCount safely
                gigDetail.optionalBarcodes.let { barcodes ->
                    if (barcodes != null && !barcodes.isNullOrEmpty()) {
                        // orderCount is true when the gig has optional barcodes.
                        orderCount = true
                    }
                }

                // Set isSelected from whether the gig is a pickup
                isSelected = gigDetail.isPickup()

                // Create a new instance of BarcodeScanHelpBottomSheetFragment
                val modalSheet = BarcodeScanHelpBottomSheetFragment.newInstance(orderId, orderCount, isSelected)
                // The help sheet's button opens support on the optional-scan path and then closes
                // the sheet.
                modalSheet.setClickListener { view ->
                    openSupportFragment(SupportFragment.StartPath.VERIFY_OPTIONAL_SCAN_DELIVERY)
                    modalSheet.dismiss()
                }
                modalSheet.show(childFragmentManager, "BarcodeScanHelpBottomSheetFragment")
            }
        }else{
            if(isCameraReady){
                if(isProcessing) {
                    // Launch the PickupAttemptBottomsheet
                    val bottomSheet = PickupAttemptBottomsheet()
                    bottomSheet.show(childFragmentManager, "PickupAttemptBottomSheet")
                }else{
                    // Launch the CollectPackagesBottomSheet
                    val bottomSheet = CollectPackagesBottomSheet()
                    bottomSheet.show(childFragmentManager, "CollectPackagesBottomSheet")
                }
            }else{
                val fragment = DeliveryPhotoHelpBottomSheetFragment()
                fragment.show(childFragmentManager, "DeliveryPhotoHelpFragment")
            }
        }
    }

    private fun onCaptureClick(view: View) {
        // Pulses the capture button, freezes the preview frame into the image view, shows a wait
        // dialog and saves a JPEG under a timestamped name; ImageSaveCallback receives the
        // outcome.
        val scaleXAnimator = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.9f, 1f)
        val scaleYAnimator = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.9f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding?.menuButton, scaleXAnimator, scaleYAnimator)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
        binding?.iconImage?.setImageBitmap(binding?.cameraPreview?.bitmap)
        binding?.iconImage?.visibility = View.VISIBLE
        showWaitDialog(getString(R.string.loading_file))
        imageCapture?.let { preview ->
            // Create the output file
            val photoFile = PhotoFragment.createImageFile(
                outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg"
            )
            val metadata = ImageCapture.Metadata().apply {
                // Front-lens captures are marked as mirrored, so the saved file matches the
                // preview.
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
            preview.takePicture(
                outputOptions, cameraExecutor, ImageSaveCallback(fragment = this, file = photoFile)
            )
            // After 100 ms the preview turns white for 50 ms, which imitates a shutter flash.
            binding?.cameraPreview?.postDelayed( { onFlashOn() }, 100)
        }
        // Disabled even when imageCapture is null. showLoadedState and showCapturedPhoto enable it
        // again, so a second tap cannot start another capture in the meantime.
        binding?.menuButton?.isEnabled = false
    }

    private fun onFlashOn() {
        binding?.cameraPreview?.foreground = ColorDrawable(Color.WHITE)
        binding?.cameraPreview?.postDelayed({ onFlashOff() }, 50)
    }

    private fun onFlashOff() {
        binding?.cameraPreview?.foreground = null
    }

    private fun onGalleryClick(view: View) {
        // Opens the system document picker for images under request code 101.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        startActivityForResult(intent, 101)
    }

    private fun onScanCompleteClick(view: View) {
        showManualEntryDialog()
    }

    private fun onSwitchCameraClick(view: View) {
        val rotationAnimator = ObjectAnimator.ofFloat(binding?.shareButton, "rotation", 0f, 360f)
        rotationAnimator.interpolator = DecelerateInterpolator()
        rotationAnimator.duration = 500
        rotationAnimator.start()
        updateCameraControls()
    }

    override fun onImagePicked() {
        // Loads the picked image and reads its EXIF date, then compares that date with the gig's
        // ARRIVED_AT_PICKUP event. The colour check then runs on an io thread with a five-second
        // timeout, and a wait dialog stays up until it ends. A URI that cannot be opened shows the
        // confirm dialog.
        val intent = selectedUri ?: return
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, intent)
            val stream = requireContext().contentResolver.openInputStream(intent)!!
            val exif = ExifInterface(stream)
            val timestamp = exif.getAttribute(ExifInterface.TAG_DATETIME)
            val takenAt = DateUtils2.parseDateOrYearAgo(timestamp)
            val eventArrivestAt = gigs[gigIndex].getEvent(EventType.ARRIVED_AT_PICKUP)?.createdAt
            // A gig without an arrival event never counts as photographed before arrival.
            val selectedFromGallery = eventArrivestAt?.let { takenAt.isBefore(DateTime.parse(it)) } ?: false
            stream.close()
            // A timeout or error goes to handlePhotoError, which still shows the photo.
            Single.fromCallable {
                hasEnoughColors(bitmap)
            }.timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showWaitDialog(getString(R.string.loading_file)) }
                .doFinally(::dismissWaitDialog)
                .subscribe(
                    { valid ->
                        handlePhotoSaved(selectedFromGallery, bitmap, exif, valid)
                    },
                    { handlePhotoError(exif, it) }
                )
        } catch (e: FileNotFoundException) {
            showConfirmDialog()
        }
    }

    /**
     * Result of the gallery photo check: a photo taken before arriving, or one that fails the
     * colour check, is refused; otherwise its EXIF position is kept and the photo is shown.
     */
    private fun handlePhotoSaved(takenBeforeArrival: Boolean, bitmap: Bitmap, exif: ExifInterface, valid: Boolean) {
        // EXIF coordinates replace the stored latitude and longitude only when present.
        exif.latLong?.let { latitude = it[0]; longitude = it[1] }
        when {
            takenBeforeArrival -> showErrorDialog()
            !valid -> showScanErrorDialog(isBadPhoto = true, isBeforePickup = false)
            else -> showCapturedPhoto(bitmap, selectedUri)
        }
    }

    /** The check failed or timed out: the picked photo is still shown, as for camera photos. */
    private fun handlePhotoError(exif: ExifInterface, error: Throwable) {
        Log.e("GigPhotoFragment", "Photo check failed", error)
        exif.latLong?.let { latitude = it[0]; longitude = it[1] }
        showCapturedPhoto(null, selectedUri)
    }

    /** Colours the scan frame and caption after a scan: the outline drawable and the text colour. */
    private fun onResourceSelected(outlineRes: Int, colorRes: Int) {
        // The frame drawable and the caption colour change together after each scan.
        binding?.previewOverlay?.setBackgroundResource(outlineRes)
        binding?.captionText?.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    fun finishWithResult(didFailIqs: Boolean?) {
        // There are two routes. With no IQS id, a delivery gig and a non-empty lastCode, the photo
        // is uploaded unless didFailIqs is exactly true; null still uploads. Otherwise the result
        // is sent with the photo maps, notes and position, gigIndex advances and photoTaken
        // redraws for the next gig. A camera capture takes precedence over a gallery pick.
        val gigIdHasBeenUsedForIqsImportAlready = gigCode.isEmpty() && !isPickupPending() && lastCode.isNotEmpty()
        if(didFailIqs != true && gigIdHasBeenUsedForIqsImportAlready) {
            uploadPhoto(lastCode)
        } else {
            val noteText = arguments?.getString("GigPhotoFragment.Notes", "") ?: ""
            val noteCode = arguments?.getString("GigPhotoFragment.Code", "")  ?: ""
            val noteDisplay = arguments?.getString("GigPhotoFragment.Display", "")  ?: ""
            if(captureUri != null) {
                val photo = ArrayList<Int>()
                if (!isPickupPending())
                    // Delivery photos cover all gigs, pickup photos only the filtered ones.
                    allGigs.forEach { g -> photo.add(g.id) } else gigs.forEach { g -> photo.add(g.id) }

                if(arguments?.getBoolean("GigPhotoFragment.DidComeFromIqsIcon") == true) {
                    preferenceStore.incrementIqsRetryCount()
                }

                // Stored in the shared map, so earlier entries travel in the same extra.
                cache[photo] = captureUri.toString()
                val intent = Intent().apply {
                    putExtra("GigPhotoFragment.Photo", cache)
                    putExtra("GigPhotoFragment.Photo.Base64", barcodeMap)
                    putExtra("GigPhotoFragment.Photo.Iqs.Id", gigCode)
                    putExtra("GigPhotoFragment.IsPickup", isPickupPending())
                    putExtra("Extra.Notes.Delivery", noteText)
                    putExtra("Extra.Notes.Delivery.Code", noteCode)
                    putExtra("Extra.Notes.Delivery.Display", noteDisplay)
                    putExtra("GigPhotoFragment.Image.Source", "in-app")
                    // Camera photos carry the position from locationStore; gallery photos below
                    // carry the EXIF coordinates.
                    putExtra("GigPhotoFragment.Image.Latitude", locationStore.position?.latitude)
                    putExtra("GigPhotoFragment.Image.Longitude", locationStore.position?.longitude)
                }
                // 200 when isCameraReady or isProcessing is set, otherwise 1.
                val resultCode =
                    if (isCameraReady || isProcessing) BARCODE_SCAN_REQUEST_DELIVERY else 1
                preferenceStore.setGigPhotosItemsVisible(isFirstRun)
                targetFragment?.onActivityResult(resultCode, Activity.RESULT_OK, intent)
                // Logged before the increment, so it refers to the gig that was photographed.
                logPhotoEvent(false)
                gigIndex++
                photoTaken()
                // Cleared so the next call does not send this capture again.
                captureUri = null

            } else if(selectedUri != null){
                val galleryUri = selectedUri as Uri
                if (gigs.size == 1)
                    // One gig gives the key [id], several give all filtered ids; both have the
                    // same list shape.
                    cache[arrayListOf(gigs.first().id)] = galleryUri.toString() else {
                    val photo = ArrayList<Int>()
                    gigs.forEach { g -> photo.add(g.id) }
                    cache[photo] = galleryUri.toString()
                }
                val intent = Intent().apply {
                    putExtra("GigPhotoFragment.Photo", cache)
                    putExtra("GigPhotoFragment.Photo.Base64", barcodeMap)
                    putExtra("GigPhotoFragment.Photo.Iqs.Id", gigCode)
                    putExtra("GigPhotoFragment.IsPickup", isPickupPending())
                    putExtra("Extra.Notes.Delivery", noteText)
                    putExtra("Extra.Notes.Delivery.Code", noteCode)
                    putExtra("Extra.Notes.Delivery.Display", noteDisplay)
                    putExtra("GigPhotoFragment.Image.Source", "device-gallery")
                    putExtra("GigPhotoFragment.Image.Latitude", latitude)
                    putExtra("GigPhotoFragment.Image.Longitude", longitude)
                }
                val resultCode =
                    if (isCameraReady || isProcessing) BARCODE_SCAN_REQUEST_DELIVERY else 1
                targetFragment?.onActivityResult(resultCode, Activity.RESULT_OK, intent)
                logPhotoEvent(true)
                gigIndex++
                photoTaken()
            }
        }
    }

    @Inject
    lateinit var locationStore: MapPosition

    private var position = 0
    /**
     * Set from an argument in onViewCreated. When true, the scan stage counts as done: the initial
     * views show, buttons stay unwired, and an unfinished scan shows the reset dialog.
     */
    private var scanComplete = false
    private var scanReady = false

    // ----------------------------------------------------------------
    //    Override Method
    // ----------------------------------------------------------------

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. 10000 carries the IQS issue screen's retake, continue and
        // reason extras, and 10001 carries the prompts step to mark; other codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    10000 -> {
                        val shouldRetake =
                            data?.getBooleanExtra(
                                "DelivPhotoIssueFrag.RetakePhoto",
                                false,
                            ) ?: false
                        val didTapIqsContinue =
                            data?.getBooleanExtra(
                                "DelivPhotoIssueFrag.IqsContinueTapped",
                                false,
                            ) ?: false
                        val reason =
                            data?.getStringExtra(
                                "DelivPhotoIssueFrag.IqsFailureReason",
                            ) ?: ""
                        handleIqsResult(
                            shouldRetake = shouldRetake,
                            didTapIqsContinueWithoutRetaking = didTapIqsContinue,
                            reason = reason,
                        )
                    }

                    10001 -> {
                        // The cast throws when the step extra is missing.
                        val step =
                            data
                                ?.getSerializableExtra("step") as DeliveryConfirmationPromptsView.Step
                        updatePromptIcon(step)
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs in a coroutine because stop data and scan completeness are read off the main
        // thread; everything that touches gigs comes after readArguments.
        lifecycleScope.launch {
            // Replaces the injected instance with one built on analyticsManager.
            performGigEvents = PerformGigAnalytics(analyticsManager)

            readArguments()

            val startingIndex = gigIndex

            // gigIndex is still 0 here, so this fires only for an empty gig list.
            if (startingIndex >= gigs.size) {
                navigateBack()
                return@launch
            }

            binding?.secondaryText?.text =
                gigs[startingIndex].refId ?: gigs[startingIndex].title
            binding?.secondaryText?.isSelected = true

            binding?.primaryText?.text =
                if (gigs[startingIndex].isPickup()) {
                    gigs[startingIndex].pickupAgent?.name
                } else {
                    gigs[startingIndex].deliveryAgent?.name
                }

            // The subtitle string differs for a pickup that is still pending.
            val text =
                when (isPickupPending()) {
                    true -> R.string.pickupPhotoSubtitle
                    false -> R.string.bag
                }

            if (gigs.size > 1) {
                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.subtitleText?.text =
                    getString(
                        text,
                        startingIndex + 1,
                        gigs.size,
                    )
            }

            // These locals shadow the field gigIndex. When Total exceeds 1, they override the
            // subtitle with the argument values; for example, Index 2 and Total 5 show position 3
            // of 5.
            val gigIndex = scanCount
            val total = photoCount
            if (gigIndex >= 0 && total > 1) {
                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.subtitleText?.text =
                    getString(
                        text,
                        gigIndex + 1,
                        total,
                    )
            }

            binding?.promptsView?.setItemWithPeople(isKnownGigCode())

            isCameraReady =
                arguments?.getBoolean(
                    "GigPhotoFragment.Amazon.Pickup",
                ) ?: false

            scanComplete =
                arguments?.getBoolean(
                    "GigPhotoFragment.Qr.Scan.Amazon",
                ) ?: false

            val stopData =
                withContext(Dispatchers.IO) {
                    loadStopData()
                }
            // No stop data means isProcessing is false.
            isProcessing = stopData?.pickupAttempted ?: false

            scanComplete =
                arguments?.getBoolean(
                    "GigPhotoFragment.Qr.Scan.Amazon",
                ) ?: false

            // Loads the per-gig lists and verifyMode before the starting mode is chosen.
            loadCurrentGig()

            if (scanComplete) {
                showInitialViews()
                collectIqsFlows()
            } else {
                // Starts in photo mode when the repository already holds all scans or the mode is
                // PHOTO_ONLY.
                val allowPhotoOnly = allScanCollected()
                val photoMode =
                    if (allowPhotoOnly || verifyMode == VerifyMode.PHOTO_ONLY) {
                        PhotoFragment.Mode.PHOTO
                    } else {
                        PhotoFragment.Mode.SCAN
                    }
                showCameraUI(photoMode)
                setupItems()

                collectIqsFlows()
            }
        }
    }

    override fun onCameraBound() {
        // Builds preview, capture and analysis use cases for the current lensFacing and binds all
        // three to the fragment lifecycle, replacing any earlier binding. It throws if
        // cameraProvider is not set yet.
        val displayMetrics = DisplayMetrics()
        binding?.takePicture?.display?.getRealMetrics(displayMetrics)
        // Capture follows the screen's aspect ratio; preview and analysis request 1080x1920.
        val screenAspectRatio =
            computeAspectRatio(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
            )
        // Rotation 0 is used when the view has no display yet.
        val rotation = binding?.takePicture?.display?.rotation
        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector =
            CameraSelector
                .Builder()
                .requireLensFacing(
                    lensFacing,
                ).build()

        val imageAnalysisCallBacks =
            ImageAnalysis.Analyzer { imageProxy ->
                processImageProxy(imageProxy)
            }
        preview =
            Preview
                .Builder()
                .setTargetResolution(
                    Size(
                        1080,
                        1920,
                    ),
                ).setTargetRotation(rotation ?: 0)
                .build()

        imageCapture =
            ImageCapture
                .Builder()
                .setCaptureMode(
                    ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY,
                ).setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(
                    rotation ?: 0,
                ).build()

        // KEEP_ONLY_LATEST drops frames while one is still open, so the delayed close sets the
        // scanning pace.
        imageAnalysis =
            ImageAnalysis
                .Builder()
                .setTargetResolution(
                    Size(
                        1080,
                        1920,
                    ),
                ).setTargetRotation(rotation ?: 0)
                .setBackpressureStrategy(
                    ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST,
                ).build()
                .also {
                    it.setAnalyzer(cameraExecutor, imageAnalysisCallBacks)
                }

        // Earlier use cases are unbound before the new set is bound.
        cameraProvider.unbindAll()

        try {
            // A variable number of use-cases can be passed here
            camera =
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis,
                )

            // The surface is connected after binding, so preview frames reach the takePicture
            // view.
            preview?.setSurfaceProvider(
                binding?.takePicture?.surfaceProvider,
            )
        } catch (e: Exception) {
            // A failed bind is only logged, and camera keeps its previous value.
            Log.e("GigPhotoFragment", "Use case binding failed", e)
        }
    }
}
