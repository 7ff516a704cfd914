/*
 * Scans barcodes with CameraX and ML Kit, hands each frame's raw values to an activity-scoped view
 * model, and reacts to events from a scanner repository. onViewCreated seeds the view model with
 * the stop detail, label mode, label set key and gig details, then fetches local barcodes behind a
 * wait dialog that the HideLoading event dismisses. Once the base class reports the camera bound,
 * preview and analysis use cases are bound, and every analyzed frame goes through BarcodeAnalyzer
 * to checkBarcodeStates. Collectors started in onAttach update the hint and status text, show
 * dialogs for scan events, and on a finished order return the completed barcodes to the target
 * fragment and navigate back.
 */
package com.talrador.drive.android.app.photo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.data.repositories.OrderState
import com.talrador.drive.android.app.data.repositories.ScanEvent
import com.talrador.drive.android.app.databinding.FragmentScannerPhotoBinding
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.BarcodeScanHelpBottomSheetFragment
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the lateinit fields during onAttach, which is why collectFlows runs after
 * super.onAttach and can reach barcodeScannerRepository.
 */
@AndroidEntryPoint
class ScannerPhotoFragment : BaseCameraFragment<FragmentScannerPhotoBinding>(FragmentScannerPhotoBinding::inflate) {
    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with any other
     * fragment of the activity that requests it.
     */
    private val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()
    @Inject
    lateinit var preferenceStore: DriverPreferences
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var  roomRepository: TalradorRoomRepository
    @Inject
    lateinit var localDatabase: MapPosition
    @Inject
    lateinit var barcodeScannerRepository: BarcodeScannerRepository

    override fun onCameraBound() {
        val isForDebug = requireArguments().getBoolean("ScannerPhotoFragment.isDebug", false)

        // Binding starts on this base class callback rather than in onViewCreated.
        startCamera2()
    }

    override fun onImagePicked() {
        //Not used
    }

    override fun onCameraReady() {
        // An empty key, the default when the argument is absent, means no label set and drives
        // every label-set branch below.
        val labelSetKey = requireArguments().getString("ScannerPhotoFragment.LabelSetKey", "")

          binding?.manualScanButton?.setOnClickListener(::onManualEntryClick)

        // Shown automatically only when a label set is active and the labelSetPrompt preference is
        // false; this fragment reads that preference but never writes it.
        if(labelSetKey.isNotEmpty() && !preferenceStore.labelSetPrompt) {
            //Display label set warning automatically
            LabelSetWarningBottomSheetFragment.newInstance().show(childFragmentManager, "LabelSetWarningBottomSheetFragment")
        }

        binding?.helpButton?.setOnClickListener {
            onLabelSetHelpClick(labelSetKey, it)
        }
            // Top bar expand click listener
        binding?.topBar?.setOnClickListener(::onExpandBarcodeClick)

        // Visibility follows only the first consolidation; null or empty consolidations count as
        // not bulk, so the button stays visible.
        binding?.helpButton?.let {
            val consolidations = preferenceStore.consolidations
            val isBulkDelivery = consolidations?.firstOrNull()?.isBulkDelivery ?: false
            if (isBulkDelivery) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }

        // Runs after the bulk check on purpose: in label-set mode the help button is shown even if
        // bulk delivery hid it, and manual entry is hidden.
        if (labelSetKey.isNotEmpty()) {
            binding?.apply {
                manualScanButton.visibility = View.GONE
                helpButton.visibility = View.VISIBLE
            }
        }
        binding?.flashButton?.setOnClickListener(::onFlashToggleClick)
        // Tapping the overlay ends scanning early and returns whatever barcodes are completed so
        // far.
        binding?.overlayImage?.setOnClickListener(::onDoneClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Collectors use the fragment's lifecycleScope with repeatOnLifecycle(STARTED), so they
        // pause when stopped and resume on start; binding may be null when no view exists, hence
        // the safe calls.
        collectFlows()
    }

    override fun onPause() {
        super.onPause()
        // Closing the order card on pause keeps it from showing stale data when the screen
        // returns.
        messageViewModel.closeOrderInformationCard()
    }

    override fun onNoImageSelected() {
        //Not used
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays up until the repository emits ScanEvent.HideLoading.
        showWaitDialog("Loading Barcodes")
        binding?.composeHost?.setContent {
            AnimatedBagStatus(messageViewModel = messageViewModel)
        }
        val useBagLabel = requireArguments().getBoolean("ScannerPhotoFragment.IsAmazon", false)
        val labelSetKey = requireArguments().getString("ScannerPhotoFragment.LabelSetKey", "")

        val route = preferenceStore.driverRoute
        val gigIds = route?.gigIds ?: arrayListOf()
        // A missing route gives empty gig ids, and a null result from getGigDetails gives an empty
        // list instead of null.
        val gigDetails = ArrayList(preferenceStore.getGigDetails(gigIds).orEmpty())

        messageViewModel.setGigDetail(getStopDetail(), useBagLabel, labelSetKey, gigDetails)
        messageViewModel.fetchLocalBarcodes()
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.badgeCountFlow.collect { badgeCount ->
                    var hintText = ""
                    // Bag-label mode picks the bag wording; otherwise the barcode-label wording,
                    // both formatted with the current count.
                    if (!requireArguments().getBoolean("ScannerPhotoFragment.IsAmazon", false)) {
                        hintText = getString(R.string.text_total_barcode_label, badgeCount)
                    } else {
                        hintText = getString(R.string.text_total_bag_label, badgeCount)
                    }
                    binding?.hintText?.text = hintText
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each scan event maps to exactly one reaction: a missing-item confirmation, a
                // cancel notice, a duplicate-scan error, or dismissing the wait dialog.
                barcodeScannerRepository.pickupEvents.collect { event ->
                    when (event) {
                        is ScanEvent.ItemMissing -> showConfirmDialog(event.barcode, event.agent)
                        is ScanEvent.Cancel -> showBagDialog(event.isBag)
                        ScanEvent.ScanItem -> showErrorDialog()
                        ScanEvent.HideLoading -> dismissWaitDialog()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A second collector of the same count flow writes statusText, for example 3 and a
                // label of "Bags" give "3 bags".
                messageViewModel.badgeCountFlow.collect { badgeCount ->
                    val stringBug = requireContext().getString(R.string.text_bag_label)
                    binding?.statusText?.text = "$badgeCount ${stringBug.lowercase()}"
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Verified, Done, Completed and CompletedWithLabelSet all finish the scan; every
                // other state is ignored.
                barcodeScannerRepository.stateEvents.collect { minimizeState ->
                    when (minimizeState) {
                        is OrderState.Verified -> orderVerified()
                        OrderState.Done, OrderState.Completed, OrderState.CompletedWithLabelSet -> orderVerified()
                        else -> {
                        }
                    }

                }

            }
        }

    }

    private fun orderVerified() {
        // Unbinding first stops frame analysis so no further barcodes are checked during the
        // three-second delay.
        cameraProvider?.unbindAll() // Stops analyzer
        lifecycleScope.launch {
            // Navigation is posted on the camera view 3000 ms later; if the view is already gone,
            // binding is null and nothing is scheduled. The result below is delivered at once,
            // before navigation.
            binding?.cameraView?.postDelayed({
                navigateBack()
            }, 3000)
            val result = Intent()
            // Unlike onDoneClick, this always adds the extra, even when the list is empty.
            result.putIntegerArrayListExtra("GigPhotoFragment.Barcode", ArrayList<Int>(barcodeScannerRepository.completedBarcodes))
            targetFragment?.onActivityResult(GigPhotoFragment.BARCODE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, result)
        }
    }

    // --- Helpers ---
    private fun onDoneClick(view: View) {
        val result = Intent()
        // With no completed barcodes the target still receives RESULT_OK, just without the barcode
        // extra.
        if (barcodeScannerRepository.completedBarcodes.size > 0) {
            result.putIntegerArrayListExtra(
                "GigPhotoFragment.Barcode",
                ArrayList(barcodeScannerRepository.completedBarcodes.toList())
            )
        }
        targetFragment?.onActivityResult(GigPhotoFragment.BARCODE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, result)

        navigateBack()
    }

    private fun onManualEntryClick(view: View) {
        showManualEntryDialog()
    }

    private fun onLabelSetHelpClick(labelSetKey: String, view: View) {
        // Without a label set the generic scan help opens; with one, the same warning sheet that
        // onCameraReady may show automatically.
        if (labelSetKey.isEmpty()) {
            // Show BarcodeScanHelpBottomSheet
            val helpSheet = BarcodeScanHelpBottomSheetFragment()
            helpSheet.show(childFragmentManager, "BarcodeScanHelpBottomSheetFragment")
        } else {
            // Show LabelSetWarningBottomSheet using companion factory
            LabelSetWarningBottomSheetFragment.newInstance().show(childFragmentManager, "LabelSetWarningBottomSheetFragment")
        }
    }

    private fun onExpandBarcodeClick(view: View) {
        messageViewModel.closeOrderInformationCard()
        val useBagLabel = requireArguments().getBoolean("ScannerPhotoFragment.IsAmazon", false)
        val labelSetKey = requireArguments().getString("ScannerPhotoFragment.LabelSetKey", "")
        // The expanded view rebuilds its inputs from this fragment's arguments rather than sharing
        // state.
        ExpandedBarcodeFragment.newInstance(getStopDetail(), useBagLabel, labelSetKey)
            .show(childFragmentManager, "ExpandedBarcodeFragment")
    }

    private fun onFlashToggleClick(view: View) {
        // The three steps depend on order: torch and icon use the old isFlashOn negated, then the
        // flag flips. From off, enableTorch(true) runs, the selected icon is set, and isFlashOn
        // becomes true.
        camera?.cameraControl?.enableTorch(!isFlashOn)
        binding?.flashButton?.setImageResource(
            if (!isFlashOn) R.drawable.flash_sel_24dp else R.drawable.flash_off_24dp
        )
        isFlashOn = !isFlashOn
    }

    // Dialogs and helpers
    private fun showBagDialog(isBag: Boolean) {
        // isBag false selects the barcode-label title and message; true selects the bag wording.
        AlertDialog.Builder(requireActivity())
            .setTitle(if (!isBag) R.string.text_warning_alert_title_barcode_label else R.string.text_warning_alert_title)
            .setMessage(if (!isBag) R.string.text_barcode_cancel else R.string.text_bag_cancel)
            .setPositiveButton(R.string.action_ok, null)
            .create()
            .show()
    }


    private fun showConfirmDialog(barcode: String, agent: Int) {
        // agent is a string resource id; its text is formatted into the missing-barcode message.
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.btn_barcode_missing)
            .setMessage(getString(R.string.msg_barcode_missing, getString(agent)))
            .setPositiveButton(R.string.generic_submit) { dialogInterface, _ ->
                submitBarcode(barcode, dialogInterface);
            }
            .setNegativeButton(R.string.generic_cancel, null)
            .create()

        // Tinting waits for the show listener because AlertDialog creates its buttons only when
        // shown.
        dialog.setOnShowListener { tintPositiveButton(dialog, it) }

        dialog.show()
    }

    private fun submitBarcode(barcode: String, dialog: DialogInterface) {
        // The dialog dismisses itself after the button click, so the interface parameter goes
        // unused here.
        messageViewModel.missingBarcode(barcode)
    }

    private fun tintPositiveButton(dialog: AlertDialog, it: DialogInterface) {
        val positiveButtonColor =
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(positiveButtonColor)
    }

    private fun showManualEntryDialog() {
        // Uses the nullable context; the theme text colour is overridden with black for
        // readability on the dialog style.
        val input = EditText(context).apply {
            hint = getString(R.string.barcode_hint)
            requestFocus()
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        val dialog = AlertDialog.Builder(requireActivity(), R.style.TransparentDialog)
            .setTitle(R.string.btn_barcode_enter)
            .setMessage(R.string.msg_barcode_enter)
            .setView(input)
            .setPositiveButton(R.string.str_done) { dialog, _ ->
                submitManualEntry(input, dialog)
            }
            .setNegativeButton(R.string.action_cancel, null)
            .create()

        // Set before show so the keyboard opens together with the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

        context?.let {
            // The cast relies on AlertDialog wrapping the custom view in a FrameLayout, whose
            // params only exist after show; each side gets a 16 dp margin.
            val params = input.layoutParams as FrameLayout.LayoutParams
            params.marginStart = ViewUtils.dpToPx(it, 16f)
            params.marginEnd = ViewUtils.dpToPx(it, 16f)
            input.layoutParams = params
        }
    }

    private fun submitManualEntry(input: EditText, dialog: DialogInterface) {
        // Only surrounding whitespace is trimmed; an empty entry is still passed to the view
        // model.
        val failedBarcode = input.text.toString().trim()
        messageViewModel.manualBarcodeEntry(failedBarcode)
    }

    private fun showErrorDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.text_already_scan_barcode)
            .setMessage(R.string.text_already_scan_barcode_desc)
            .setPositiveButton(R.string.action_ok, null)
            .create()

        dialog.show()
    }

    private fun startCamera2() {
        // Rotation is captured once here; a view not yet attached to a display falls back to
        // ROTATION_0.
        val rotation = binding?.cameraView?.display?.rotation ?: Surface.ROTATION_0
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main thread after the future completes, so get() in
        // bindCameraUseCases does not block.
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture, rotation)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        rotation: Int,
    ) {
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
            .also {
                it.setSurfaceProvider(binding?.cameraView?.surfaceProvider)
            }

        // KEEP_ONLY_LATEST drops frames while the analyzer is busy on cameraExecutor, so scanning
        // never queues a backlog.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetRotation(rotation)
            .build()
            .also {
                it.setAnalyzer(cameraExecutor, BarcodeAnalyzer { barcodes ->
                    onBarcodesDetected(barcodes)
                })
            }

        try {
            // Clearing prior bindings lets this run repeatedly without duplicate use cases;
            // binding to viewLifecycleOwner stops the camera when the view is destroyed. On
            // failure only a log is written and camera keeps its previous value.
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                viewLifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                analysis
            )
        } catch (e : Exception) {
            Log.e("CameraX", "Use case binding failed", e)
        }
    }

    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Barcodes without a raw value become empty strings, so the list keeps one entry per
        // detection.
        messageViewModel.checkBarcodeStates(barcodes.map { it.rawValue ?: "" })
    }

    /**
     * Runs ML Kit barcode detection on each camera frame and passes the detected list to the
     * callback on success.
     */
    private class BarcodeAnalyzer(private val onBarcodeDetected: (barcodes: List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {

        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                val rotation = imageProxy.imageInfo.rotationDegrees
                val inputImage = InputImage.fromMediaImage(mediaImage, rotation)

                // A new client per frame, closed again in the complete listener.
                val scanner = BarcodeScanning.getClient()

                scanner.process(inputImage)
                    .addOnSuccessListener { barcodes ->
                        onBarcodeDetected(barcodes)
                    }
                    .addOnFailureListener {
                        Log.e("SCANNER_PHOTO_FRAGMENT", "Scanning failed", it)
                    }
                    .addOnCompleteListener {
                        // The complete listener runs after success or failure, so the client and
                        // frame are always released; an unclosed ImageProxy would stop CameraX
                        // delivering frames.
                        scanner.close()
                        imageProxy.close()
                    }
            } else {
                // Frames without an image are still closed so analysis keeps flowing.
                imageProxy.close()
            }
        }
    }

    companion object {
        /**
         * The keys written here must match those read throughout the fragment; isDebug is always
         * false, and an empty isLabelSet means no label set.
         */
        fun newInstance(
        stopDetail: StopDetail,
        useBagLabel: Boolean = false,
        isLabelSet: String = ""
        ) : ScannerPhotoFragment {

            val fragment = ScannerPhotoFragment()
            val args = Bundle()
            args.putSerializable("ScannerPhotoFragment.StopDetails", stopDetail)
            args.putBoolean("ScannerPhotoFragment.IsAmazon", useBagLabel)
            args.putString("ScannerPhotoFragment.LabelSetKey", isLabelSet)
            args.putBoolean("ScannerPhotoFragment.isDebug", false)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * API 33 and above use the typed getSerializable; older versions cast. A missing or mistyped
     * argument yields a default StopDetail instead of null.
     */
    private fun getStopDetail(): StopDetail =
        (if (Build.VERSION.SDK_INT >= 33) requireArguments().getSerializable(
            "ScannerPhotoFragment.StopDetails",
            StopDetail::class.java
        )
        else requireArguments().getSerializable(
            "ScannerPhotoFragment.StopDetails"
        ) as? StopDetail) ?: StopDetail()
}
