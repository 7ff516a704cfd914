package com.talrador.drive.android.app.photo

import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.GigDetail
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DeliveryConfirmationBinding

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

    private lateinit var gigs: List<GigDetail>

    private var gigIndex: Int = 0
    private var scanCount : Int = 0
    private var photoCount: Int = 0

    private var capturing: Boolean = false

    private var isCameraReady = false

    private var isProcessing = false

    /**
     * Puts the screen back into camera mode and sets up the bottom bar for the current state.
     */
    private fun showLoadedState() {

        setCaptureUri(null)
        setSelectedUri(null)
        // Every use is null-safe, so nothing changes once the view is gone.
        val binding = binding as DeliveryConfirmationBinding?

        binding?.run {

            cameraPreview?.visibility = View.VISIBLE

            switchCameraButton?.visibility = View.VISIBLE
            galleryButton?.visibility = View.GONE
            backButton?.visibility = if (isPickupPending()) View.GONE else View.VISIBLE
            shareButton?.visibility = View.INVISIBLE

            cameraPreview?.let {
                it.previewStreamState?.observe(viewLifecycleOwner) { state -> onStreamStateChanged(state) }
            }

            flashButton?.visibility = View.VISIBLE

            menuButton?.isEnabled = true
            menuButton?.visibility = View.VISIBLE

            if(!isPickupPending()) {
                bottomBar?.visibility = View.VISIBLE
            }
        }

        clearPhotoWithDefault()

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

        if(isCameraReady) {

            // photoCount chooses the plural form and fills the number, e.g. 1 gives the singular
            // string.
            binding?.secondaryText?.text =
                requireContext().resources.getQuantityString(R.plurals.pending_deliveries, photoCount, photoCount)

            binding?.run {

                shareButton?.visibility = View.GONE
                resultText?.visibility = View.VISIBLE

                // Overrides the pickup-pending hiding applied earlier whenever the camera is
                // ready.
                backButton?.visibility = View.VISIBLE

                binding?.captionText?.text = getString(R.string.timeslash)

                backButton?.setOnClickListener {
                    onCollectPackagesClicked(it)
                }

                if(isProcessing) {

                    // Overwrites the pending-deliveries count set above.
                    secondaryText?.text = context?.getString(R.string.processing)

                    secondaryText?.isSelected = true

                    // Needs gigs set and gigIndex inside its bounds, or this throws; it is only
                    // reached when the camera is ready and processing.
                    primaryText?.text = if(gigs.get(gigIndex).isPickup) {
                        gigs.get(gigIndex).pickupAgent?.name
                    } else {
                        gigs.get(gigIndex).deliveryAgent?.name
                    }

                    binding?.captionText?.text = getString(R.string.retry2)

                    // Replaces the listener set above, so while processing the back button starts
                    // a pickup attempt instead of collecting packages.
                    backButton?.setOnClickListener {
                        onPickupAttemptClicked(it)
                    }
                }
            }
        } else {
            // Without a ready camera only the caption changes; the texts and back-button handlers
            // are left as they were.
            binding?.captionText?.text =
                getString(R.string.camera_error)
        }
    }
}
