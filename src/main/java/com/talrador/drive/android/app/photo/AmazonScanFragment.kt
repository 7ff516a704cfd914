/*
 * Runs a camera barcode check against a list of expected label codes passed in the fragment's
 * arguments. Once the base class reports the camera bound, startAmazonScanner sends analysis
 * frames to ML Kit barcode scanning. The first value found, or a code typed into the manual-entry
 * dialog, goes to verifyBarcode, which normalises it with matchBarcode and shows a short-lived
 * success or error card. In label-set mode it then tracks progress toward the full set; otherwise
 * it stores the single scan for the gig and navigates back. readArguments must run before any of
 * this, because every later step reads the mode flag, key and code list it fills.
 */
package com.talrador.drive.android.app.photo

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.ViewUtils.toPx
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment
import com.talrador.drive.android.app.databinding.FragmentAmazonScanBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Scanning screen whose camera setup, binding and navigation come from AmazonScanFragmentBase; the
 * subclass supplies the scan flow and the layout choice for each mode.
 */
@AndroidEntryPoint
class AmazonScanFragment : AmazonScanFragmentBase(FragmentAmazonScanBinding::inflate) {
    /**
     * Bundle keys. newInstance writes them and readArguments reads them back, so both must use the
     * same constants.
     */
    companion object {
        private const val ARG_LABEL_SET = "AmazonScanFragment.LabelSet"
        private const val ARG_LABEL_SET_KEY = "AmazonScanFragment.Key"
        private const val ARG_LABEL_SET_BARCODES = "AmazonScanFragment.LabelSet.Barcodes"
        private const val ARG_GIG_DETAIL = "AmazonScanFragment.GigDetail"
        private const val ARG_LABEL_SET_RECIPIENT = "AmazonScanFragment.Recipient"

        /**
         * Packs every argument into the bundle so they survive fragment recreation. gigDetail may
         * be null, and readArguments then yields null.
         */
        fun newInstance(
            labelSetBarcodes: ArrayList<String>,
            labelSetKey: String,
            gigDetail: GigDetail?,
            labelSet: Boolean,
            recipientName: String,
        ) = AmazonScanFragment().apply {
            arguments =
                Bundle().apply {
                    putBoolean(ARG_LABEL_SET, labelSet)
                    putString(ARG_LABEL_SET_KEY, labelSetKey)
                    putString(ARG_LABEL_SET_RECIPIENT, recipientName)
                    putStringArrayList(ARG_LABEL_SET_BARCODES, labelSetBarcodes)
                    putSerializable(ARG_GIG_DETAIL, gigDetail)
                }
        }
    }

    /**
     * Camera use cases are built only after the base signals the provider is bound, since
     * startAmazonScanner needs cameraProvider.
     */
    override fun onCameraBound() = startAmazonScanner()

    /**
     * Reads labelSet, so readArguments must already have run. Otherwise the default false selects
     * the no-label-set layout.
     */
    override fun onCameraReady() {
        if (labelSet) {
            showLabelSetLayout()
        } else {
            showNoLabelSetLayout()
        }
    }

    override fun onImagePicked() = Unit

    override fun onNoImageSelected() = Unit

    /**
     * Shows the label-set variant: manual entry, help and flash are visible, while photo capture,
     * preview and shipment header views are hidden.
     */
    private fun showLabelSetLayout() {
        binding?.let { binding ->
            binding.helpTextview?.text = getString(R.string.scan_label_set)
            binding.remainingItemsNumberTextview?.visibility = View.GONE
            binding.remainingItemsTextview?.visibility = View.GONE
            binding.itemsSeparator?.visibility = View.GONE
            binding.scanItemsLinearlayout?.visibility = View.GONE
            binding.scanModeView?.visibility = View.VISIBLE
            binding.cameraView?.visibility = View.VISIBLE
            // The analyzer only runs barcode detection while the shutter button is INVISIBLE, so
            // this line is what turns on live scanning.
            binding.shutterButton?.visibility = View.INVISIBLE
            binding.galleryUploadButton?.visibility = View.GONE
            binding.manualScanButton?.visibility = View.VISIBLE
            binding.helpButton?.visibility = View.VISIBLE
            binding.switchCameraButton?.visibility = View.INVISIBLE
            binding.flashButton?.visibility = View.VISIBLE
            binding.photoGuideLinearlayout?.visibility = View.GONE
            binding.confirmButton?.visibility = View.GONE
            binding.retakeButton?.visibility = View.GONE
            binding.previewImageview?.visibility = View.GONE
            binding.shipmentTitleTextview?.visibility = View.GONE
            binding.shipmentSubtitleTextview?.visibility = View.GONE
            binding.deliveryPromptHeader?.visibility = View.GONE
        }
        // The warning sheet opens on its own only while the stored prompt flag is false. The help
        // button below reopens it on demand either way.
        val labelSetPrompt = preferenceStore.getLabelSetPrompt()
        if (!labelSetPrompt) {
            LabelSetWarningBottomSheetFragment
                .newInstance()
                .show(
                    childFragmentManager,
                    "LabelSetWarningBottomSheetFragment",
                )
        }
        binding?.helpButton?.setOnClickListener {
            LabelSetWarningBottomSheetFragment
                .newInstance()
                .show(
                    childFragmentManager,
                    "LabelSetWarningBottomSheetFragment",
                )
        }
    }

    /**
     * Same layout as the label-set variant, but with no help button and a different title. The
     * shipment views get only text here; their visibility is left as it was.
     */
    private fun showNoLabelSetLayout() {
        binding?.let { binding ->
            binding.helpTextview?.text = getString(R.string.barcode_scan_title)
            binding.remainingItemsNumberTextview?.visibility = View.GONE
            binding.remainingItemsTextview?.visibility = View.GONE
            binding.itemsSeparator?.visibility = View.GONE
            binding.scanItemsLinearlayout?.visibility = View.GONE
            binding.scanModeView?.visibility = View.VISIBLE
            binding.cameraView?.visibility = View.VISIBLE
            // Keeps live scanning enabled, as in the label-set layout.
            binding.shutterButton?.visibility = View.INVISIBLE
            binding.galleryUploadButton?.visibility = View.GONE
            binding.manualScanButton?.visibility = View.VISIBLE
            binding.helpButton?.visibility = View.GONE
            binding.switchCameraButton?.visibility = View.INVISIBLE
            binding.flashButton?.visibility = View.VISIBLE
            binding.photoGuideLinearlayout?.visibility = View.GONE
            binding.confirmButton?.visibility = View.GONE
            binding.retakeButton?.visibility = View.GONE
            binding.previewImageview?.visibility = View.GONE
            binding.shipmentTitleTextview?.text = labelSetKey
            binding.shipmentSubtitleTextview?.text = recipientName
            binding.deliveryPromptHeader?.visibility = View.GONE
        }
    }

    /**
     * Defaults hold until readArguments overwrites them in onViewCreated.
     */
    private var labelSet = false
    private var labelSetKey = ""
    private var recipientName = ""
    /**
     * Reading this before readArguments runs throws UninitializedPropertyAccessException.
     */
    private lateinit var labelSetBarcodes: ArrayList<String>
    private var gigDetail: GigDetail? = null
    /**
     * Set once the whole set is confirmed; from then on verifyBarcode ignores every further scan.
     */
    private var labelSetComplete = false

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var localStore: MapPosition

    @Inject
    lateinit var json: Json

    /**
     * In label-set mode, removes the bottom sheet with this tag from the parent manager if it is
     * still there, then pops the parent back stack. labelSet is already set by this point, because
     * onViewCreated runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            if (labelSet) {
                val fragment =
                    parentFragmentManager.findFragmentByTag("ScanQrLabelSetBottomSheet")
                if (fragment != null) {
                    parentFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commit()
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun goBack() {
        navigateBack()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before listeners are attached, so a tap can never see default values.
        readArguments()
        setupClickListeners()
    }

    private fun readArguments() {
        // Each read falls back to a default: false, an empty list, or an empty string.
        labelSet = arguments?.getBoolean(ARG_LABEL_SET) ?: false
        labelSetBarcodes =
            arguments?.getStringArrayList(ARG_LABEL_SET_BARCODES)
                ?: arrayListOf()
        labelSetKey = arguments?.getString(ARG_LABEL_SET_KEY, "") ?: ""
        recipientName = arguments?.getString(ARG_LABEL_SET_RECIPIENT, "") ?: ""
        // The safe cast gives null if the entry is missing or of another type.
        gigDetail = arguments?.getSerializable(ARG_GIG_DETAIL) as? GigDetail
    }

    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.closeButton?.setOnClickListener {
                goBack()
            }
            binding.manualScanButton?.setOnClickListener {
                showManualEntryDialog()
            }
            binding.flashButton?.setOnClickListener {
                // The torch and icon use the old flag, which is flipped afterwards. Example: with
                // isFlashOn false, the torch is turned on, the on icon is shown, and the flag
                // becomes true.
                camera?.cameraControl?.enableTorch(!isFlashOn)
                binding.flashButton?.setImageResource(
                    if (!isFlashOn) R.drawable.flash_light_on else R.drawable.flash_light_off,
                )
                isFlashOn = !isFlashOn
            }
        }
    }

    /**
     * Inflates a feedback card, pins it to the overlay just above the scan-count view, and removes
     * it after 3 seconds. id must be the root id inside feedbackView, because constraints are
     * attached by that id. Overlapping calls each add and remove their own card.
     */
    private fun showCardViewFeedback(
        @LayoutRes feedbackView: Int,
        id: Int,
    ) {
        lifecycleScope.launch {
            val newCardView =
                context
                    ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    ?.let {
                        it as LayoutInflater
                    }?.inflate(feedbackView, null) as CardView
            val layoutParams =
                if (feedbackView == R.layout.layout_amazon_list_match_error_card) {
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                } else {
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                } // Width and height
            // A 16dp margin, converted to pixels, used both for the margins and for the constraint
            // gaps.
            val offset = requireContext().toPx(16f)
            layoutParams.setMargins(offset, offset, offset, offset)
            newCardView.layoutParams = layoutParams
            binding?.let { binding ->
                val constraintLayout = binding.scanOverlay ?: return@launch
                constraintLayout.addView(newCardView)
                val layoutTransition = LayoutTransition()
                constraintLayout.layoutTransition = layoutTransition

                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, offset)
                constraintSet.connect(
                    id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    offset,
                )
                constraintSet.connect(id, ConstraintSet.BOTTOM, R.id.acl_scan_count_view, ConstraintSet.TOP, offset)
                constraintSet.applyTo(constraintLayout)

                // The delay is tied to lifecycleScope, so the card is removed only while the
                // fragment's lifecycle is still active.
                delay(3000L)
                constraintLayout.removeView(newCardView)
            }
        }
    }

    /**
     * Builds a dialog with a single text field. A positive tap sends the typed text through the
     * same verifyBarcode path that camera scans use.
     */
    private fun showManualEntryDialog() {
        val input =
            EditText(context).apply {
                hint = getString(R.string.hint_enter_barcode)

                requestFocus()
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.foreground_secondary,
                    ),
                )
            }
        val alertDialog =
            AlertDialog
                .Builder(requireActivity(), androidx.appcompat.R.style.Base_Theme_AppCompat_Dialog_Alert)
                .setTitle(R.string.enter_barcode_prompt)
                .setMessage(R.string.type_code_start_scanning_prompt)
                .setView(input)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    val code = input.text.toString()
                    // Empty input is dropped inside verifyBarcode, so OK with no text does
                    // nothing.
                    verifyBarcode(code, true)
                }.setNegativeButton(R.string.cancel, null)
                .create()

        // Asks for the soft keyboard to be shown as soon as the dialog opens.
        alertDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )

        alertDialog.show()

        // Margins are set after show() because the input has no layout params until the dialog
        // adds it to its container. The cast assumes that container gives FrameLayout params.
        val context = context ?: return
        val layoutParams = input.layoutParams as FrameLayout.LayoutParams
        layoutParams.marginStart = context.toPx(16f)
        layoutParams.marginEnd = context.toPx(16f)
        input.layoutParams = layoutParams
    }

    /**
     * Serialises the scanned list to a JSON array string and stores it with the gig id. Example:
     * ["A1","B2"] becomes the text ["A1","B2"] in BarcodeScan.scanned.
     */
    private fun storeBarcodesScanned(
        gigId: Int,
        scannedList: ArrayList<String>,
    ) {
        lifecycleScope.launch {
            // The serializer is inferred from the list's ArrayList<String> type.
            val barcodeList = json.encodeToString(json.serializersModule.serializer(), scannedList)
            talradorRoomRepository.storeBarcodes(BarcodeScan(gigId, scanned = barcodeList))
        }
    }

    /**
     * Every accepted code is added here; completion is checked against this list.
     */
    private var scannedBarcodes = arrayListOf<String>()

    /**
     * Marks the current key's entry completed with no missing labels, then writes the whole map
     * back as JSON. The 2 second pause lets the success card show before navigating back. If the
     * map or the key is absent, it returns before setting labelSetComplete.
     */
    private suspend fun labelSetCompleteDismiss() {
        val labelSets = preferenceStore.getLabelSet() ?: return
        val labelSetForKey = labelSets[labelSetKey] ?: return

        val updatedLabelSetForKey = labelSetForKey.copy(completed = true, missingLabels = arrayListOf())

        // Assigning into labelSets works only because the stored map is mutable; the whole map is
        // then re-encoded.
        labelSets[labelSetKey] = updatedLabelSetForKey

        preferenceStore.setLabelSet(json.encodeToString(labelSets))
        labelSetComplete = true
        delay(2000)
        goBack()
    }

    private fun updateRemainingCount(remaining: Int) {
        val labelSets = preferenceStore.getLabelSet() ?: return
        val labelSetForKey = labelSets[labelSetKey]
    }

    /**
     * Does nothing without a key. The set counts as complete once every expected code appears in
     * scannedBarcodes; duplicates do not matter. Example: with expected [A, B], scanning A leaves
     * 1 remaining, and scanning B completes the set. An empty expected list completes on the first
     * scan, because containsAll of nothing is true.
     */
    private suspend fun handleBarcode(barcode: String) {
        if (labelSetKey.isEmpty()) {
            return
        }
        scannedBarcodes.add(barcode)
        if (scannedBarcodes.containsAll(labelSetBarcodes)) {
            labelSetCompleteDismiss()
            return
        }
        updateRemainingCount(labelSetBarcodes.count { !scannedBarcodes.contains(it) })
    }

    /**
     * storeBarcodesScanned starts its own coroutine, so the write runs alongside the 2 second wait
     * rather than finishing before it.
     */
    private suspend fun storeLabelScanCompletion(
        gigId: Int,
        scannedList: ArrayList<String>,
    ) {
        storeBarcodesScanned(gigId, scannedList)
        delay(2000)
        goBack()
    }

    /**
     * Compares letters and digits only, ignoring case, and returns the expected entry exactly as
     * stored. That lets the membership check in verifyBarcode find it. Example: "ab-12 3" against
     * entry "AB123" returns "AB123", while an unmatched "x-9" returns "x9".
     */
    private fun matchBarcode(barode: String): String {
        val cleanedCode = barode.filter { it.isLetterOrDigit() } // Remove spaces & symbols

        for (barcode in labelSetBarcodes) {
            val cleanedLabelSet = barcode.filter { it.isLetterOrDigit() } // Remove spaces & symbols

            if (cleanedCode.equals(cleanedLabelSet, ignoreCase = true)) {
                return barcode // Match found
            }
        }
        return cleanedCode // No match
    }

    /**
     * Single path for camera and manual codes: drop null or empty input and anything after
     * completion, match, show feedback, then record the code.
     */
    private fun verifyBarcode(
        barcode: String?,
        isManualEntry: Boolean = false,
    ) {
        lifecycleScope.launch {
            barcode?.let {
                if (it.isEmpty()) return@launch
                if (labelSetComplete) return@launch

                val barcodeMatched = matchBarcode(it)

                // Each mode uses its own error card. The method returns early, so a code that
                // matches nothing is never recorded.
                if (!labelSetBarcodes.containsIgnoreCase(barcodeMatched)) {
                    if (labelSet) {
                        showCardViewFeedback(
                            R.layout.layout_amazon_list_error_card,
                            R.id.acl_error_card_view,
                        )
                    } else {
                        showCardViewFeedback(
                            R.layout.layout_amazon_list_match_error_card,
                            R.id.acl_matched_error_card_view,
                        )
                    }
                    return@launch
                } else {
                    // Each mode also has its own success card, with its own root id for the
                    // constraints.
                    if (labelSet) {
                        showCardViewFeedback(
                            R.layout.layout_amazon_list_match_success_card_view,
                            R.id.acl_matched_success_card_view,
                        ) // Success scan
                    } else {
                        showCardViewFeedback(
                            R.layout.layout_amazon_list_match_success_card,
                            R.id.acl_matched_pick_physical_success_card_view,
                        )
                    }
                }
                scannedBarcodes.add(barcodeMatched)

                // Label-set mode tracks progress toward completion. The other mode finishes after
                // one matched code, but only when gigDetail is present; with null nothing is
                // stored and no navigation happens.
                if (labelSet) {
                    handleBarcode(barcodeMatched)
                } else {
                    gigDetail?.let { gig ->
                        storeLabelScanCompletion(gig.id, arrayListOf(barcodeMatched))
                    }
                }
            }
        }
    }

    /**
     * Builds preview, capture and analysis use cases from the display's size and rotation, and
     * rebinds them to this fragment's lifecycle. It throws if the base has no camera provider yet.
     */
    private fun startAmazonScanner() {
        val view = DisplayMetrics()
        binding?.cameraView?.display?.getRealMetrics(view)
        val screenAspectRatio = aspectRatio(view.widthPixels, view.heightPixels)

        // A null rotation, when the view or its display is missing, falls back to ROTATION_0 in
        // each builder below.
        val rotation = binding?.cameraView?.display?.rotation
        val localCameraProvider =
            cameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Every branch closes imageProxy exactly once. Under KEEP_ONLY_LATEST, CameraX delivers no
        // new frame until the current one is closed.
        val imageAnalyzer =
            ImageAnalysis.Analyzer { imageProxy ->
                val mediaImage = imageProxy.image
                mediaImage?.let {
                    binding?.shutterButton?.let {
                        // Frames are decoded only while the shutter is INVISIBLE. Any other state
                        // closes the frame at once and skips detection.
                        if (it.visibility == View.INVISIBLE) {
                            val image =
                                InputImage.fromMediaImage(
                                    mediaImage,
                                    imageProxy.imageInfo.rotationDegrees,
                                )
                            // A new scanner client is created for each frame and closed in the
                            // completion listener.
                            val scanner = BarcodeScanning.getClient()
                            val result =
                                scanner
                                    .process(image)
                                    .addOnSuccessListener { barcodes ->
                                        val barcode = barcodes.firstOrNull()
                                        Log.d("Barcode", "value: ${barcode?.rawValue}")
                                        verifyBarcode(barcode?.rawValue)
                                    }.addOnFailureListener {
                                    }
                            // Holding the frame for 2 seconds after each attempt throttles
                            // scanning to about one try per 2 seconds. If the view is gone, the
                            // frame is closed at once instead.
                            result.addOnCompleteListener { task ->
                                scanner.close()
                                // Release the frame only after a short pause between scans
                                binding?.cameraView?.postDelayed({
                                    imageProxy.close()
                                }, 2000) ?: imageProxy.close()
                            }
                        } else {
                            imageProxy.close()
                        }
                    } ?: imageProxy.close()
                } ?: imageProxy.close()
            }
        // Preview
        preview = (
            Preview
                .Builder()
                .setTargetResolution(
                    Size(
                        1080,
                        1920,
                    ),
                ).setTargetRotation(
                    rotation ?: Surface.ROTATION_0,
                ).build()
        )

        // ImageCapture
        imageCapture = (
            ImageCapture
                .Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(
                    screenAspectRatio,
                ).setTargetRotation(
                    rotation ?: Surface.ROTATION_0,
                ).build()
        )

        // Analysis frames go to cameraExecutor, not the main thread, while verifyBarcode hops back
        // onto lifecycleScope.
        imageAnalysis = (
            ImageAnalysis
                .Builder()
                .setTargetResolution(Size(1080, 1920))
                .setTargetRotation(rotation ?: Surface.ROTATION_0)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    it.setAnalyzer(cameraExecutor, imageAnalyzer)
                }
        )

        // Unbind use cases before rebinding
        localCameraProvider.unbindAll()

        // Bind use cases to camera
        try {
            // All three use cases are bound in one call so they share the same camera and the same
            // lifecycle owner.
            camera = (
                localCameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis,
                )
            )
            // The surface provider is attached after binding, so the preview only starts once the
            // use cases are bound.
            preview?.setSurfaceProvider(binding?.cameraView?.surfaceProvider)
        } catch (exc: Exception) {
            // A binding failure is only logged; nothing is rethrown, and camera is not reassigned.
            Log.e("AmazonScanFragment", "Use case binding failed", exc)
        }
    }
}
