package com.talrador.drive.android.app.photo

import app.analytics.events.PerformGigAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

    // ----------------------------------------------------------------
    //    Variable
    // ----------------------------------------------------------------

    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var locationStore: MapPosition

    private var position = 0
    private var scanComplete = false
    private var scanReady = false
    private var supportFragment: SupportFragment? = null
    private var verifyMode: VerifyMode? = null
    private val consolidationIds = arrayListOf<String>()
    private var barcodesMissing: List<String>? = null
    private var allPickupBarcodes: ArrayList<String>? = null

    // ----------------------------------------------------------------
    //    Override Method
    // ----------------------------------------------------------------

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled or failed child screen leaves this fragment
        // unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    // Result of the photo-issue screen; each missing extra falls back to false or
                    // an empty reason, so a null intent means no retake and no continue.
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

                    // Result of the delivery prompts screen, which returns the chosen step under
                    // the "step" extra.
                    10001 -> {
                        val step =
                            data
                                ?.getSerializableExtra("step") as DeliveryConfirmationPromptsView.Step
                        handleDeliveryStep(step)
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

        lifecycleScope.launch {
            performGigEvents = PerformGigAnalytics(analyticsManager)

            onScanCancelled()

            // Stop before indexing gigs, because an index past the end would throw when the labels
            // below read gigs[startingIndex].
            val startingIndex = getGigIndex()

            if (startingIndex >= gigs.size) {
                navigateBack()
                return@launch
            }

            // Falls back to the title when the gig has no refId.
            binding?.secondaryText?.text =
                gigs[startingIndex].refId ?: gigs[startingIndex].title
            binding?.secondaryText?.isSelected = true

            binding?.primaryText?.text =
                if (gigs[startingIndex].isPickup()) {
                    gigs[startingIndex].pickupAgent?.name
                } else {
                    gigs[startingIndex].deliveryAgent?.name
                }

            // The chosen string is formatted with a one-based position and a count, so index 0 of
            // 3 gigs reads as 1 and 3.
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

            // When a valid index and a total above 1 were passed in, this replaces the subtitle
            // set from the gig list above.
            val gigIndex = getIndex()
            val total = getTotal()
            if (gigIndex >= 0 && total > 1) {
                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.subtitleText?.text =
                    getString(
                        text,
                        gigIndex + 1,
                        total,
                    )
            }

            binding?.promptsView?.setItemWithPeople(isScanAllowed())

            // These argument keys must match the ones written in newInstance; a missing key reads
            // as false.
            amazonPickup =
                arguments?.getBoolean(
                    "GigPhotoFragment.Amazon.Pickup",
                ) ?: false

            scanComplete =
                arguments?.getBoolean(
                    "GigPhotoFragment.Qr.Scan.Amazon",
                ) ?: false

            // Stop data is read off the main thread; with no stop data, scanReady stays false.
            val stopData =
                withContext(Dispatchers.IO) {
                    gigs[getGigIndex()].getStopData(talradorRoomRepository)
                }
            scanReady = stopData?.pickupAttempted ?: false

            scanComplete =
                arguments?.getBoolean(
                    "GigPhotoFragment.Qr.Scan.Amazon",
                ) ?: false

            onPhotoDeleted()

            if (isBarcodeEnabled()) {
                onScanSaved()
                onScanFinalized()
            } else {
                // Photo mode is used when only a photo is allowed or the verify mode asks for
                // photos only; otherwise scanning is required.
                val allowPhotoOnly = awaitAllScanCollected()
                val photoMode =
                    if (allowPhotoOnly || verifyMode == VerifyMode.PHOTO_ONLY) {
                        PhotoFragment.Mode.PHOTO
                    } else {
                        PhotoFragment.Mode.SCAN
                    }
                setMode(photoMode)
                fetchScanHistory()

                onScanFinalized()
            }
        }
    }

    /**
     * Rebuilds preview, capture and analysis for the current display and lens, replacing whatever
     * was bound before.
     */
    override fun bindCameraUseCases() {
        val displayMetrics = DisplayMetrics()
        binding?.takePicture?.display?.getRealMetrics(displayMetrics)
        val screenAspectRatio =
            computeAspectRatio(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
            )
        val rotation = binding?.takePicture?.display?.rotation
        // Binding cannot proceed without a provider, so this fails loudly rather than leaving the
        // camera blank.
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
        // Preview and analysis ask for a portrait 1080x1920 target, while capture follows the
        // screen's aspect ratio instead.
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

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so slow barcode
        // processing never builds a backlog.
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

        // Clearing earlier bindings lets this method run again without piling up use cases on the
        // same lifecycle.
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

            // The surface is attached only after a successful bind, so a failed bind shows no
            // preview.
            preview?.setSurfaceProvider(
                binding?.takePicture?.surfaceProvider,
            )
        } catch (e: Exception) {
            // Binding errors are logged and not rethrown, so the screen stays open without a
            // working camera.
            Log.e("GigPhotoFragment", "Use case binding failed", e)
        }
    }

    // ----------------------------------------------------------------
    //    Companion Object
    // ----------------------------------------------------------------

    companion object Factory2 {
        /**
         * Packs every launch option into the arguments bundle so the fragment can be recreated
         * from it; the keys are read back in onViewCreated.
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
                    // Serializing the lists requires every GigDetail in them to be serializable.
                    putSerializable("GigPhotoFragment.Gigs", filteredGigs)
                    putSerializable(
                        "GigPhotoFragment.AllGigs",
                        allGigs,
                    )
                    putInt("GigPhotoFragment.Index", index)
                    putInt("GigPhotoFragment.Total", total)
                    putSerializable("GigPhotoFragment.Mode", mode)
                    putString("GigPhotoFragment.Notes", notes)
                    putString("GigPhotoFragment.Code", notesCode)
                    putString(
                        "GigPhotoFragment.Display",
                        notesDisplay,
                    )
                    putBoolean("GigPhotoFragment.Qr.Scan.Amazon", qrScanAmazon)
                    putBoolean("GigPhotoFragment.Amazon.Pickup", pickupAmazon)
                    putBoolean(
                        "GigPhotoFragment.Mail.Innovations.Delivery",
                        mailInnovationsDelivery,
                    )
                    // A null flag is stored as false, so readers never see a missing value.
                    putBoolean(
                        "GigPhotoFragment.DidComeFromIqsIcon",
                        comeFromIqsIcon ?: false,
                    )
                }
            return fragment
        }
    }

    // ----------------------------------------------------------------
    //    Enum Class
    // ----------------------------------------------------------------

    enum class VerifyMode {
        SCAN_ONLY,
        PHOTO_ONLY,
        ALL,
    }
}
