package com.talrador.drive.android.app.photo

import A9.g_2
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.views.BarcodeScanHelpBottomSheetFragment
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

    companion object {
        const val BARCODE_SCAN_REQUEST_DELIVERY: Int = 200
        const val BARCODE_ACTIVITY_REQUEST_CODE = 15
    }

    private var gigIndex: Int = 0
    private var didConsolidate: Boolean = false
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private lateinit var gigs: List<GigDetail>
    private lateinit var allGigs: List<GigDetail>
    private var isSixPackProgression: Boolean = false
    private var isCameraReady: Boolean = false
    private var isProcessing: Boolean = false
    private var supportFragment: SupportFragment? = null
    /**
     * Keys are lists of gig ids, so lookup goes by list contents. A list must not change after it
     * is stored, or its entry can no longer be found.
     */
    private var cache = HashMap<ArrayList<Int>, String>()
    private var isFirstRun: Boolean = false
    private val listOfIdsSelectedForConsolidation = ArrayList<Int>()
    private var barcodesMissing: List<String>? = null
    private var barcodesEntered: List<String>? = null
    private var lastCode: String = ""
    private var barcodeMap = HashMap<String, String>()
    /**
     * An empty value is one of the conditions for reusing lastCode in finishWithResult.
     */
    private var gigCode: String = ""

    override fun setupUI() {
        lifecycleScope.launch {
            // When a scan is required, no click listeners are attached at all, because this
            // returns before wiring the buttons.
            if (isScanRequired()) {
                onScanSaved()
                return@launch
            }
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
        onScanRetry()
    }

    private fun onFlashClick(view: View) {
        // The torch is set to the opposite of cameraStarted and the icon is picked from the old
        // value. The flag is flipped last, so these three steps must stay in this order.
        camera?.cameraControl?.enableTorch(!cameraStarted)
        binding?.flashButton?.setImageResource(
            if (cameraStarted) R.drawable.ic_open_flash else R.drawable.ic_closed_flash
        )
        cameraStarted = !cameraStarted
    }

    private fun onClearClick(view: View) {
        clearScans()
    }

    private fun onCancelClick(view: View) {
        cancelGig()
    }

    private fun onDoneClick(view: View) {
        if(isCameraReady) {
            RxBus.publish(RxEvent.UpdateView())
        }
        val result = Intent()
        val barcodes = ArrayList<Any>()
        barcodes.addAll(barcodesMissing ?: emptyList())
        barcodes.addAll(barcodesEntered ?: emptyList())
        // A result goes back only when at least one missing or entered barcode exists, and the
        // intent carries no extras. The dialog is dismissed either way.
        if(barcodes.isNotEmpty()) {
            targetFragment?.onActivityResult(BARCODE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, result)
        }
        dismiss()
    }

    private fun onHelpClick(view: View) {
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
                        orderCount = true
                    }
                }

                // Set isSelected from whether the gig is a pickup
                isSelected = gigDetail.isPickup

                // Create a new instance of BarcodeScanHelpBottomSheetFragment
                val modalSheet = BarcodeScanHelpBottomSheetFragment.newInstance(orderId, orderCount, isSelected)
                modalSheet.setClickListener { view ->
                    onStartPathSelected(SupportFragment.StartPath.VERIFY_OPTIONAL_SCAN_DELIVERY)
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
        // The button pulses 1 → 1.1 → 0.9 → 1 in both axes over 300 ms.
        val scaleXAnimator = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.9f, 1f)
        val scaleYAnimator = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.9f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding?.menuButton, scaleXAnimator, scaleYAnimator)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
        // The current preview frame stays on screen as a still image while the capture is written.
        binding?.iconImage?.setImageBitmap(binding?.cameraPreview?.bitmap)
        binding?.iconImage?.visibility = View.VISIBLE
        showWaitDialog(getString(R.string.loading_file))
        preview?.let { preview ->
            // Create the output file
            val photoFile = PhotoFragment.createImageFile(
                outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg"
            )
            val metadata = ImageCapture.Metadata().apply {
                // Front-lens shots are mirrored so the saved file matches what the preview showed.
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
            preview.takePicture(
                outputOptions, cameraExecutor, ImageSaveCallback(fragment = this, photoFile = photoFile)
            )
            // The white overlay appears 100 ms after capture starts and is removed 50 ms later in
            // onFlashOn.
            binding?.cameraPreview?.postDelayed( { onFlashOn() }, 100)
        }
        // The button is disabled even when preview is null, which blocks repeat taps.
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
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        // Request code 101 marks the result as coming from the document picker.
        startActivityForResult(intent, 101)
    }

    private fun onScanCompleteClick(view: View) {
        onScanCompleted()
    }

    private fun onSwitchCameraClick(view: View) {
        val rotationAnimator = ObjectAnimator.ofFloat(binding?.shareButton, "rotation", 0f, 360f)
        rotationAnimator.interpolator = DecelerateInterpolator()
        rotationAnimator.duration = 500
        rotationAnimator.start()
        onScanAborted()
    }

    override fun onImagePicked() {
        // Without a selected uri nothing happens.
        val intent = selectedUri ?: return
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, intent)
            // Only FileNotFoundException is caught. A null stream throws from !! and is not
            // handled here.
            val stream = requireContext().contentResolver.openInputStream(intent)!!
            val exif = ExifInterface(stream)
            val timestamp = exif.getAttribute(ExifInterface.TAG_DATETIME)
            val takenAt = DateUtils2.parseDateOrYearAgo(timestamp)
            val eventArrivestAt = gigs[gigIndex].getEvent(EventType.ARRIVED_AT_PICKUP)?.createdAt
            val selectedFromGallery = takenAt.r0(eventArrivestAt)
            // The stream can close here because the EXIF tags were already read in the
            // ExifInterface constructor.
            stream.close()
            // A valid-or-not result goes to handlePhotoSaved with the gallery check. A failure
            // goes to handlePhotoError along with the EXIF data.
            g_2.x {
                isBitmapValid(bitmap)
            }.R(5, TimeUnit.SECONDS)
                .P(W9.a_2.a())
                .E(C9.a_2.a())
                .n(::showMessage)
                .k(::refreshView)
                .M(
                    { valid ->
                        handlePhotoSaved(selectedFromGallery, bitmap, exif, valid)
                    },
                    { handlePhotoError(exif, it) }
                )
        } catch (e: FileNotFoundException) {
            showConfirmDialog()
        }
    }

    fun finishWithResult(didFailIqs: Boolean?) {
        // The earlier code is reused only when gigCode is empty, no pickup is pending, and
        // lastCode is set. didFailIqs == null counts as not failed.
        val gigIdHasBeenUsedForIqsImportAlready = gigCode.isEmpty() && !isPickupPending() && lastCode.isNotEmpty()
        if(didFailIqs != true && gigIdHasBeenUsedForIqsImportAlready) {
            uploadPhoto(lastCode)
        } else {
            // Missing note arguments become empty strings.
            val noteText = arguments?.getString("GigPhotoFragment.Notes", "") ?: ""
            val noteCode = arguments?.getString("GigPhotoFragment.Code", "")  ?: ""
            val noteDisplay = arguments?.getString("GigPhotoFragment.Display", "")  ?: ""
            if(captureUri != null) {
                val photo = ArrayList<Int>()
                // The key holds every gig id unless a pickup is pending. For example, allGigs [11,
                // 12] with gigs [12] gives [11, 12] for a delivery and [12] for a pickup.
                if (!isPickupPending())
                    allGigs.forEach { g -> photo.add(g.id) } else gigs.forEach { g -> photo.add(g.id) }

                // The retry count grows only when the screen was opened from the IQS icon.
                if(arguments?.getBoolean("GigPhotoFragment.DidComeFromIqsIcon") == true) {
                    preferenceStore.incrementIqsRetryCount()
                }

                // The same id list replaces the earlier uri. The whole accumulated cache is sent
                // with each result.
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
                    putExtra("GigPhotoFragment.Image.Latitude", locationProvider.position?.latitude)
                    putExtra("GigPhotoFragment.Image.Longitude", locationProvider.position?.longitude)
                }
                // 200 is returned when isCameraReady or isProcessing is set, and 1 otherwise.
                val resultCode =
                    if (isCameraReady || isProcessing) BARCODE_SCAN_REQUEST_DELIVERY else 1
                preferenceStore.setGigPhotosItemsVisible(isFirstRun)
                targetFragment?.onActivityResult(resultCode, Activity.RESULT_OK, intent)
                submitPhotoEvent(false)
                // gigIndex moves to the next gig after every result sent.
                gigIndex++
                photoTaken()
                // Clearing captureUri means the next call takes the gallery branch or does
                // nothing.
                captureUri = null

            } else if(selectedUri != null){
                // selectedUri is not cleared in this branch, unlike captureUri above.
                val galleryUri = selectedUri as Uri
                if (gigs.size == 1)
                    // A single gig gives a one-element key, the same list the loop below would
                    // build.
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
                    // The stored latitude and longitude fields are used here, not the live
                    // provider position used for camera shots.
                    putExtra("GigPhotoFragment.Image.Latitude", latitude)
                    putExtra("GigPhotoFragment.Image.Longitude", longitude)
                }
                val resultCode =
                    if (isCameraReady || isProcessing) BARCODE_SCAN_REQUEST_DELIVERY else 1
                targetFragment?.onActivityResult(resultCode, Activity.RESULT_OK, intent)
                submitPhotoEvent(true)
                gigIndex++
                photoTaken()
            }
        }
    }
}
