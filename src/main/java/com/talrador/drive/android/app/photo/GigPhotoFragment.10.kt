package com.talrador.drive.android.app.photo

import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView
import app.analytics.events.PerformGigAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {
    private lateinit var gigs: List<GigDetail>
    @javax.inject.Inject lateinit var analyticsManager: AnalyticsManager
    private var gigIndex = 0
    private var capturing = false
    private var isCameraReady = false
    private var isFirstRun = true
    private var gigCode: String? = null
    private var barcodesMissing: List<Boolean>? = null
    private var busy = false

    private lateinit var performGigEvents: PerformGigAnalytics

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

        binding?.let { binding ->
            binding.cameraPreview.post {
                onCameraBound()
            }

            // The flash is only available on the back camera
            binding.flashButton?.run {
                if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    setImageResource(
                        if (cameraStarted)
                            R.drawable.ic_flash_filled
                        else
                            R.drawable.ic_flash
                    )
                    // The torch follows cameraStarted, so switching back to the rear lens restores
                    // the torch state that the flash icon shows.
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
        if (didTapIqsContinueWithoutRetaking) {
            // getOrNull keeps tracking from throwing when gigIndex is out of range. Missing ids
            // are then reported as 0.
            val gig = gigs.getOrNull(gigIndex)
            performGigEvents.trackIqsContinueWithoutRetaking(
                gig?.consolidationId ?: 0,
                gig?.id ?: 0,
                reason
            )
        }

        // A retake resets isFirstRun. Continuing marks the items step done with a checkmark and
        // moves the prompts on to LOCATION.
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
        // Each step maps to the label that gets the line indicator. FINAL has no label, so nothing
        // is drawn.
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
        // the first branch runs, and only the label changes.
        val maxZoom = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1f
        val minZoom = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f

        if (minZoom == 1f) {
            camera?.cameraControl?.setZoomRatio(maxZoom)
            binding?.zoomText?.text = "0.5x"
        }

        else {
            camera?.cameraControl?.setZoomRatio(1f)
            binding?.zoomText?.text = "1x"
        }
    }

    fun clearPhoto(clearImage: Boolean) {
        binding?.closeButton?.visibility = View.GONE
        binding?.helpButton?.visibility = View.GONE
        binding?.primaryText?.visibility = View.VISIBLE
        binding?.secondaryText?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.promptsView?.visibility = View.GONE
        binding?.actionsLayout?.visibility = View.GONE

        // Only a full clear resets all three step labels. Otherwise their current indicators stay
        // as they are.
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
     * Returns to the loaded state so the user can try capturing again.
     */
    override fun onNoImageSelected() {
        showLoadedState()
    }
}
