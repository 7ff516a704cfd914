package com.talrador.drive.android.app.photo

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {
    
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    
    @Inject
    lateinit var appSettings: MapPosition
    
    private var supportFragment: SupportFragment? = null
    
    private var barcodeMap: HashMap<String, Any>? = null
    
    private var capturing = false
    
    private var isCameraReady = false

    private var isProcessing = false

    private fun showInitialViews() {
        // Initialize the state to be consistent with each other
        
        binding?.captionText?.text = getString(R.string.camera_uninitialized_caption)

        binding?.labelText?.visibility = View.GONE
        binding?.detailText?.visibility = View.GONE
        binding?.divider?.visibility = View.GONE
        binding?.footerLayout?.visibility = View.GONE

        binding?.infoLayout?.visibility = View.VISIBLE
        binding?.cameraPreview?.visibility = View.VISIBLE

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

        // Skips drawing when the box starts above the preview's top or below its height. A null
        // box or preview counts as 0. For example, with preview top 0 and height 1200, a box at
        // top 1300 is ignored.
        if ((cameraPreview?.top ?: 0) > (boundingBox?.top ?: 0) || (
                    boundingBox?.top ?: 0
                    ) > (binding?.cameraPreview?.height ?: 0)) {
            return
        }

        drawBoundingBox(boundingBox)

        showMessage(messageResId)
    }

    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        var value = barcodes.firstOrNull()

        Log.d("Barcode", "value: ${value?.rawValue}")

        // Only the first detected barcode is used; an empty list passes a null value and a null
        // box.
        this.scanBarcodeValue(
            value = barcodes.firstOrNull()?.rawValue,
            boundingBox = barcodes.firstOrNull()?.boundingBox
        )
    }

    private fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        if (mediaImage == null) return

        // Only scan while the menu button is hidden
        if (binding?.menuButton?.visibility != View.INVISIBLE) {
            return
        }

        val inputImage = InputImage.fromMediaImage(
            mediaImage, imageProxy.imageInfo.rotationDegrees
        )
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC).build()

        val scanner = BarcodeScanning.getClient()

        scanner.process(inputImage).addOnSuccessListener(::onBarcodesDetected)
            .addOnFailureListener(::onScanFailure)
            .addOnCompleteListener { this.onScanComplete(imageProxy, it) }
    }

    private fun showCameraUI(mode: PhotoFragment.Mode) {
        lifecycleScope.launch {
            applyMode(mode)
            if (camera != null) {
                // Posting defers onCameraBound until the preview view has handled the layout work
                // already queued.
                binding?.cameraPreview?.post {
                    onCameraBound()
                }
            }
            if (mode == PhotoFragment.Mode.PHOTO) {
                // The delivery help sheet appears only when its preference is on and no pickup is
                // pending.
                if (preferenceStore.deliveryPhotoHelper && !isPickupPending()) {
                    DeliveryPhotoHelpBottomSheetFragment()
                        .show(childFragmentManager, "DeliveryPhotoHelpFragment")
                }

                clearScans()
            } else {
                // With nothing entered yet, capture stops and the fragment waits for a scan;
                // otherwise the label and detail rows stay hidden.
                if (getBarcodesEntered().isNullOrEmpty()) {
                    binding?.captionText?.text = getString(R.string.camera_zero_scanned_notice)

                    stopCapture()

                    awaitScanResult()
                } else {
                    binding?.captionText?.text = getString(R.string.camera_other_scanned_notice)

                    binding?.labelText?.visibility = View.GONE
                    binding?.detailText?.visibility = View.GONE
                    binding?.divider?.visibility = View.GONE
                    binding?.footerLayout?.visibility = View.GONE
                }

                binding?.infoLayout?.visibility = View.VISIBLE
                binding?.cameraPreview?.visibility = View.VISIBLE

                // INVISIBLE keeps the menu button's space and enables frame scanning.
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

    private fun showErrorDialog(isBag: Boolean) {
        // Set the dialog properties
        val errorTitleRes = if (isBag) R.string.pickup_confirmation_bag_error_title
        else R.string.pickup_confirmation_error_title
        val errorMessageRes = if (isBag) R.string.message_bag_error else R.string.message_error

        // Build the error dialog
        val errorDialog = AlertDialog.Builder(requireActivity()).setTitle(errorTitleRes)
            .setMessage(errorMessageRes).setPositiveButton(R.string.ok, null).create()

        // Show the dialog
        errorDialog.show()
    }
}
