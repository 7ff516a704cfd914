package com.talrador.drive.android.app.photo

import service.WebService
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.camera.core.ImageProxy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.FileUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.FeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {
    lateinit var appSettings: MapPosition
    lateinit var preferenceStore: DriverPreferences
    private lateinit var gigs: MutableList<GigDetail>
    private lateinit var allGigs: MutableList<GigDetail>
    private val consolidationIds = ArrayList<Int>()
    
    private var isFirstRun = false
    private var isCameraReady = false
    private var isProcessing = false
    private var showNoteOnClose = false
    private var gigIndex = 0
    private var scanCount = 0
    /**
     * Keys are compared by list contents, so the same gig ids in the same order map to one entry
     * and a later photo replaces the earlier path.
     */
    private var barcodeMap = HashMap<ArrayList<Int>, String>()
    private var lastCode = ""

    private fun showCapturedPhoto(inputImage: Bitmap?, chosenImageUri: Uri?) {
        val rotatedBitmap = FileUtils.manipulateImage(
            originalBitmap = inputImage,
            path = chosenImageUri?.path,
            context = context, FileUtils.Manipulation.ROTATE
        )
        binding?.cameraPreview?.visibility = View.GONE
        binding?.switchCameraButton?.visibility = View.GONE
        binding?.galleryButton?.visibility = View.GONE
        binding?.backButton?.visibility = View.GONE
        binding?.shareButton?.visibility = View.GONE
        binding?.captureButton?.visibility = View.GONE
        binding?.flashButton?.visibility = View.GONE
        // INVISIBLE keeps the menu button's space in the layout, unlike the GONE buttons.
        binding?.menuButton?.visibility = View.INVISIBLE
        binding?.menuButton?.isEnabled = true
        binding?.closeButton?.visibility = View.VISIBLE
        binding?.helpButton?.visibility = View.VISIBLE
        binding?.iconImage?.visibility = View.VISIBLE
        // During a pending pickup the whole bottom bar is hidden; otherwise only its text and
        // buttons are swapped for prompts and actions.
        if (!isPickupPending())
            this.hideBottomBarViews()
        else
            binding?.bottomBar?.visibility = View.GONE

        if (isCameraReady) {
            binding?.captionText?.text = getString(R.string.gig_confirmation_caption)
            // The processing caption takes precedence over the ready caption.
            if (isProcessing) {
                binding?.captionText?.text = getString(R.string.gig_confirmation_caption_processing)
            }
        } else {
            binding?.captionText?.text = getString(R.string.gig_confirmation_caption_pending)
        }
        if (rotatedBitmap != null) {
            binding?.iconImage?.setImageBitmap(rotatedBitmap)
            val gigIds = ArrayList<Int>()
            // With no pickup pending the photo is recorded against every gig, otherwise only
            // against gigs.
            val sublist = if (!isPickupPending()) allGigs else gigs
            sublist.forEach { gig ->
                gigIds.add(gig.id)
            }
            barcodeMap[gigIds] = chosenImageUri?.path ?: ""
            // lastCode is only updated when no pickup is pending.
            if (!isPickupPending()) lastCode = getPathFromUri(requireContext(), chosenImageUri!!) ?: ""
        } else if (selectedUri != null) {
            // No rotated bitmap: fall back to decoding the selected image directly
            val imageStream: InputStream? = activity?.contentResolver?.openInputStream(selectedUri as Uri)
            if (imageStream != null) {
                val selectedImage = BitmapFactory.decodeStream(imageStream)
                if (selectedImage != null) {
                    binding?.iconImage?.setImageBitmap(selectedImage)
                    lastCode = getPathFromUri(requireContext(), chosenImageUri ?: selectedUri!!) ?: ""
                    val gigIds = ArrayList<Int>()
                    // Unlike the branch above, this always records against gigs.
                    gigs.forEach { gig ->
                        gigIds.add(gig.id)
                    }
                    barcodeMap[gigIds] = lastCode
                }
            }
        }
    }

    private fun showCardViewFeedback(layoutId: Int, idResource: Int) {
        lifecycleScope.launch {
            //Inflate layout
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated with no parent, so the root's XML layout params are dropped and the params
            // below are the only ones the card gets.
            val cardView = inflater.inflate(layoutId, null) as CardView
            // Info cards span the full width; every other card wraps its content.
            val params: ViewGroup.MarginLayoutParams = when (layoutId) {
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
            // The 16 dp value in pixels, used both as the card margins and as the constraint
            // margins.
            val margin = ViewUtils.dpToPx(requireContext(), 16F)
            params.setMargins(margin, margin, margin, margin)
            cardView.layoutParams = params
            // Stops before adding the card if the view binding is already gone.
            val feedbackContainer: ConstraintLayout = binding?.overlayLayout ?: return@launch
            feedbackContainer.addView(cardView)
            // Set after addView, so the add is not animated, but the removal 3 s later is.
            feedbackContainer.layoutTransition = LayoutTransition()
            // idResource must be the id of the inflated card's root, or these constraints attach
            // to no view; the card sits 16 dp above the bottom bar.
            ConstraintSet().apply {
                clone(feedbackContainer)
                connect(idResource, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                connect(idResource, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                connect(idResource, ConstraintSet.BOTTOM, R.id.bottom_bar, ConstraintSet.TOP, margin)
                applyTo(feedbackContainer)
            }
            // Runs in lifecycleScope, so if the lifecycle ends first the removal never runs.
            delay(3000L)
            feedbackContainer.removeView(cardView)
        }
    }

    private fun onScanError(exception: Exception) {
        this.showFeedbackDialog(FeedbackDialog.Type.SCAN_ERROR)
    }

    private fun hideBottomBarViews() {
        binding?.closeButton?.visibility = View.GONE
        binding?.helpButton?.visibility = View.GONE
        binding?.primaryText?.visibility = View.GONE
        binding?.secondaryText?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.captionText?.visibility = View.GONE
        binding?.promptsView?.visibility = View.VISIBLE
        binding?.actionsLayout?.visibility = View.VISIBLE
        binding?.promptsView?.resetPrompts()
    }

    /**
     * Closing the ImageProxy hands its buffer back to CameraX, so the frame is held for 2 s after
     * this call before being released.
     */
    private fun closeImageDelayed(imageProxy: ImageProxy, response: WebService) {
        binding?.cameraPreview?.postDelayed({
            imageProxy.close()
        }, 2000L)
    }

    private fun showTimerText(stringId: Int) {
        // A resource id of 0 means there is no text to show.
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
        // gigIndex must be a valid index into gigs.
        val gig = gigs[gigIndex]
        preferenceStore.driverRoute?.batchScans?.run {
            if (containsKey(gig.requiredBatchScan)) {
                val batchIds = this[gig.requiredBatchScan] ?: return@run
                batchIds.keys.forEach { gigId ->
                    val existingScans = talradorRoomRepository.getBarcodes(gigId) ?: BarcodeScan(gigId = gigId)
                    // copy keeps every other field of the stored scan and replaces only these
                    // three, so every gig in the batch gets the same values.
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
}
