/*
 * Captures a receipt photo with the camera, or accepts an image picked from the device, then shows
 * it with an amount field and returns the photo, amount, gigId, image source and coordinates to
 * the target fragment. The base class calls the hooks here: onCameraReady attaches click
 * listeners, onCameraBound builds and binds the CameraX use cases, and onImagePicked or
 * onNoImageSelected react to the picker. A capture saves a file, and the callback sets captureUri,
 * re-encodes the image into imageBytes and calls displayImage. displayImage switches to the
 * confirm layout and installs the amount watcher that enables submit. Submit sends either the
 * captureUri branch or the selectedUri branch, then shows a feedback panel that navigates back
 * after three seconds.
 */
package com.talrador.drive.android.app.photo

import io.reactivex.Single
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Fade
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageAnalysis
import androidx.exifinterface.media.ExifInterface
import androidx.core.net.toFile
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.databinding.FragmentReceiptPhotoBinding
import com.talrador.drive.android.app.utils.FileUtils
import com.talrador.drive.android.app.views.FeedbackDialog
import app.analytics.events.PerformGigAnalytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReceiptPhotoFragment(private val gigId: Int) :
        ReceiptPhotoFragmentBase(
                FragmentReceiptPhotoBinding::inflate) {

    companion object {

        /**
         * Keys of the extras that onSubmitClick puts on the result Intent.
         */
        const val EXTRA_AMOUNT = "ReceiptPhotoFragment.Amount"
        const val EXTRA_PHOTO = "ReceiptPhotoFragment.Photo"
        const val EXTRA_GIG_ID = "ReceiptPhotoFragment.GigID"
        const val EXTRA_IMAGE_SOURCE = "ReceiptPhotoFragment.Image.Source"
        const val EXTRA_IMAGE_LATITUDE = "ReceiptPhotoFragment.Image.Latitude"
        const val EXTRA_IMAGE_LONGITUDE = "ReceiptPhotoFragment.Image.Longitude"
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var locationStore: MapPosition

    @Inject
    lateinit var preferenceStore: DriverPreferences

    private lateinit var performGigEvents: PerformGigAnalytics
    /**
     * JPEG bytes built by encodeJpeg from the latest capture; onSubmitClick writes them over the
     * captured file, and a picked gallery image never sets them.
     */
    private var imageBytes: ByteArrayOutputStream? = null
    /**
     * Set from a picked image's EXIF in displayImage, and set to 0.0 for both when there is none;
     * only the gallery branch of onSubmitClick sends them.
     */
    private var imageLatitude: Double = 0.0
    private var imageLongitude: Double = 0.0
    /**
     * The watcher now attached to the amount field, kept so displayImage can remove it before
     * adding a new one; without that, each displayed image would stack one more watcher on the
     * field.
     */
    private var amountWatcher: TextWatcher? = null

    /**
     * Handles the CameraX result of one takePicture call, holding the fragment and the target file
     * so the file's Uri can stand in when CameraX reports none.
     */
    private class PhotoCaptureCallback(
            private val fragment: ReceiptPhotoFragment,
            private val file: File) : ImageCapture.OnImageSavedCallback {

        // Called when the capture fails
        override fun onError(exc: ImageCaptureException) {
            Log.e("ReceiptPhotoFragment", "Photo capture failed: ${exc.message}", exc)
            // Re-enables the shutter that onCaptureClick disabled, posting to the button because
            // CameraX runs this callback on cameraExecutor rather than the main thread.
            fragment.binding?.shutterButton?.let { button -> button.post { button.isEnabled = true } }
        }

        // Called once the captured photo has been saved
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {

            // Setting captureUri here is what later sends onSubmitClick down its capture branch.
            fragment.captureUri = output.savedUri ?: Uri.fromFile(file)
            Log.d("ReceiptPhotoFragment", "Photo capture succeeded: ${fragment.captureUri}")

            // The MIME type comes from the file extension, e.g. "jpg" gives "image/jpeg", and is
            // passed to the media scanner with the file path.
            val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fragment.captureUri!!.toFile().extension)

            MediaScannerConnection.scanFile(
                    fragment.context, arrayOf(fragment.captureUri!!.toFile().absolutePath),
                    arrayOf(mimeType), this::onMediaScanned)

            // Decoded at full size for the on-screen preview; encodeJpeg separately builds the
            // smaller copy that is uploaded.
            val bitmap = MediaStore.Images.Media.getBitmap(
                    fragment.requireContext().contentResolver, fragment.captureUri)

            fragment.encodeJpeg(fragment.requireContext(), fragment.captureUri!!)

            // Posting to the preview ImageView runs displayImage, and its view changes, on the UI
            // thread.
            fragment.binding?.previewImageview?.let {
                it.post {
                    displayCapturedPhoto(bitmap)
                }
            }
        }

        private fun onMediaScanned(path: String?, uri: Uri?) {
            Log.d("ReceiptPhotoFragment", "Image capture scanned into media store: $uri")
        }

        private fun displayCapturedPhoto(bitmap: Bitmap?) {
            fragment.displayImage(bitmap, fragment.captureUri)
        }
    }

    /**
     * Fills imageBytes with a quality-90 JPEG of the rotated, size-capped image. Worked example:
     * 6,291,456 bytes / 1,048,576 = 6.0, which is over 5.0, so the image is reloaded at 0.75 of
     * the dimension cap and encoded again; the result of this second pass is not checked against
     * the limit.
     */
    private fun encodeJpeg(context: Context, uri: Uri) {
        val srcImage = loadScaledBitmap(context, uri)

        var stream = ByteArrayOutputStream()

        // imageBytes points to a fresh buffer, so each capture starts empty instead of appending
        // to the last one.
        imageBytes = stream

        srcImage.compress(Bitmap.CompressFormat.JPEG, 90, imageBytes)

        // Re-encode at a smaller size when the JPEG exceeds 5 MB
        if ((imageBytes?.size()?.div(1_048_576.0) ?: 0.0) > 5.0) {

            val srcImageScaled = loadScaledBitmap(context, uri, 0.75f)

            stream = ByteArrayOutputStream()

            imageBytes = stream

            srcImageScaled.compress(Bitmap.CompressFormat.JPEG, 90, imageBytes)
        }
    }

    /**
     * Decodes the image at uri, rotates it with FileUtils using the Uri path, and caps its longer
     * side at preferenceStore.maxExpenseImgDimension times scale. When the rotation returns null,
     * the decoded bitmap is returned without scaling.
     */
    private fun loadScaledBitmap(
        context: Context,
        uri: Uri,
        scale: Float = 1.0f
    ): Bitmap {
        val srcImage = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

        val rotatedImage = FileUtils.manipulate(srcImage, uri.path, context, FileUtils.Manipulation.ROTATE)

        return if (rotatedImage == null) {

            srcImage
        } else {

            // For example, a cap of 2000 with scale 0.75 limits the longer side to 1500 pixels.
            scaleBitmap(rotatedImage, preferenceStore.maxExpenseImgDimension * scale)
        }
    }

    /**
     * Overwrites the content at uri in "w" mode. It returns true when no exception is thrown,
     * which includes the case where openOutputStream yields null, and it logs and returns false on
     * any exception.
     */
    private fun writeImageToUri(context: Context, uri: Uri, imageBytes: ByteArray): Boolean {
        return try {
            context.contentResolver.openOutputStream(uri, "w")?.use {
                it.write(imageBytes)
            }
            true
        } catch (e: Exception) {
            Log.e("ImageUpdate", "Error writing image to URI: ${e.message}")
            false
        }
    }

    override fun onNoImageSelected() {

        showCaptureState()
    }

    /**
     * Clears both Uris, so submit does nothing until a new image is captured or picked. Clearing
     * the amount text also runs any attached watcher, which puts the dollar token back and
     * disables submit.
     */
    private fun showCaptureState() {
        captureUri = null
        selectedUri = null

        binding?.takePhotoLayout?.visibility = View.VISIBLE
        binding?.enterAmountLayout?.visibility = View.GONE
        binding?.receiptsGuideLinearlayout?.visibility = View.VISIBLE
        binding?.receiptsConfirmLinearlayout?.visibility = View.GONE
        binding?.amountEdittext?.setText("")
    }

    /**
     * Every click listener is attached here, so the buttons do nothing until the base class
     * reports that the camera is ready.
     */
    override fun onCameraReady() {

        binding?.shutterButton?.setOnClickListener { onCaptureClick(it) }
        binding?.galleryUploadButton?.setOnClickListener { onPickImageClick(it) }
        binding?.switchCameraButton?.setOnClickListener { onRotateClick(it) }
        binding?.flashButton?.setOnClickListener { onFlashClick(it) }
        binding?.retakeButton?.setOnClickListener { onResetClick(it) }
        binding?.submitButton?.setOnClickListener { onSubmitClick(it) }
        binding?.closeButton?.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Keeps the aspect ratio and makes the longer side equal maxSize; an image already within
     * maxSize on both sides is returned unchanged. Example: 4000x3000 with maxSize 2000 gives a
     * scale of 0.5 and an output of 2000x1500.
     */
    private fun scaleBitmap(source: Bitmap, maxSize: Float): Bitmap {
        val w = source.width
        val h = source.height
        if (w.toFloat() <= maxSize && h.toFloat() <= maxSize) {
            return source
        }
        val scale =
                if (w >= h) {
                    maxSize / w.toFloat()
                } else {
                    maxSize / h.toFloat()
                }

        return Bitmap.createScaledBitmap(source, (w * scale).toInt(), (h * scale).toInt(), true)
    }

    private fun logGigEvent(gigPhotoFromLibrary: Boolean) {
        performGigEvents.logPhotoAdded(gigId, "expense", gigPhotoFromLibrary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built from the injected analyticsManager, so logGigEvent only works once onViewCreated
        // has run.
        performGigEvents = PerformGigAnalytics(analyticsManager)
    }

    /**
     * Passing two nulls makes displayImage skip the bitmap path and load the image from
     * selectedUri instead.
     */
    override fun onImagePicked() {

        displayImage(null, null)
    }

    override fun onCameraBound() {

        // The preview view's display metrics choose one aspect ratio for all three use cases;
        // rotation falls back to 0 while the view has no display.
        val metrics = DisplayMetrics().also { binding?.cameraView?.display?.getRealMetrics(it) }
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = binding?.cameraView?.display?.rotation

        val provider =
                cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector: CameraSelector =
                CameraSelector.Builder().requireLensFacing(lensFacing).build()

        preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation ?: 0).build()
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation ?: 0).build()
        imageAnalysis =
                ImageAnalysis.Builder()
                        .setTargetAspectRatio(screenAspectRatio)
                        .setTargetRotation(rotation ?: 0)
                        .build()

        // Unbinding first lets toggleCameraFacing call this method again with the other lens.
        provider.unbindAll()

        try {

            // A binding failure, for example when no camera has the requested lens, is only
            // logged, and camera keeps its earlier value.
            camera = provider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)

            preview?.setSurfaceProvider(binding?.cameraView?.surfaceProvider)
        } catch (exc: java.lang.Exception) {
            Log.e("GigPhotoFragment", "Use case binding failed", exc)
        }
    }

    /**
     * Bounces the shutter (scale 1, 1.1, 0.9, 1 over 300 ms), starts an asynchronous capture into
     * a timestamped .jpg in outputDirectory, and flashes a white overlay 100 ms later.
     */
    private fun onCaptureClick(view: View) {

        val scaleXUp = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.9f, 1f)
        val scaleYUp = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.9f, 1f)
        val buttonAnimatorUp =
                ObjectAnimator.ofPropertyValuesHolder(binding?.shutterButton, scaleXUp, scaleYUp)
        buttonAnimatorUp.interpolator = DecelerateInterpolator()
        buttonAnimatorUp.duration = 300
        buttonAnimatorUp.start()

        imageCapture?.let { imageCapture ->
            val photoFile =
                    PhotoFragment.createImageFile(
                            outputDirectory,
                            "yyyy-MM-dd-HH-mm-ss-SSS",
                            ".jpg",
                    )

            val metadata: ImageCapture.Metadata =
                    ImageCapture.Metadata().apply {
                        // Mirror the image when the front camera (0) is used
                        isReversedHorizontal = (lensFacing == 0)
                    }

            val outputOptions: ImageCapture.OutputFileOptions =
                    ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

            imageCapture.takePicture(
                    outputOptions,
                    cameraExecutor,
                    PhotoCaptureCallback(this, photoFile),
            )

            binding?.cameraView?.postDelayed({ showCaptureOverlay() }, 100)
        }

        // Disabled even when imageCapture is null; the button is enabled again only by the
        // callback's onError or by displayImage.
        binding?.shutterButton?.isEnabled = false
    }

    /**
     * A white foreground held for 50 ms works as a visible shutter flash over the preview.
     */
    private fun showCaptureOverlay() {

        binding?.cameraView?.foreground = ColorDrawable(Color.WHITE)
        binding?.cameraView?.postDelayed({ hideCaptureOverlay() }, 50)
    }

    private fun hideCaptureOverlay() {

        binding?.cameraView?.foreground = null
    }

    private fun onPickImageClick(view: View) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = "image/*" }
        // The picked document is returned to the activity-result path with request code 101.
        startActivityForResult(intent, 101)
    }

    /**
     * Spins the switch button one full turn over 500 ms, then rebinds the camera with the other
     * lens.
     */
    private fun onRotateClick(view: View) {
        val animator =
                ObjectAnimator.ofFloat(
                    binding?.switchCameraButton,
                    "rotation",
                    0f,
                    -360f,
                )
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.start()

        toggleCameraFacing()
    }

    private fun onFlashClick(view: View) {
        // The value passed and the icon chosen both use the negated cameraStarted before the flip
        // below, so the icon shows the new state.
        camera?.cameraControl?.enableTorch(!cameraStarted)
        binding?.flashButton?.setImageResource(
                if (!cameraStarted) R.drawable.ic_baseline_flash_on_24dp
                           else R.drawable.ic_baseline_flash_off_24dp
        )

        cameraStarted = !cameraStarted
    }

    /**
     * Shows the confirm layout and sets up the amount field. A non-null bitmap is rotated through
     * FileUtils and shown directly. Otherwise the image is loaded from selectedUri and its EXIF
     * position is stored for submit, and a null decode returns the screen to the capture state.
     */
    private fun displayImage(bitmap: Bitmap?, uri: Uri?) {
        val displayBitmap = FileUtils.manipulate(bitmap, uri?.path, context, FileUtils.Manipulation.ROTATE)

        binding?.shutterButton?.isEnabled = true

        binding?.takePhotoLayout?.visibility = View.GONE
        binding?.enterAmountLayout?.visibility = View.VISIBLE
        binding?.receiptsGuideLinearlayout?.visibility = View.GONE
        binding?.receiptsConfirmLinearlayout?.visibility = View.VISIBLE

        binding?.boardieview?.setOnClickListener(binding?.amountEdittext)

        binding?.amountEdittext?.let { feeInput ->
            amountWatcher?.let { feeInput.removeTextChangedListener(it) }
            val watcher =
                    object : TextWatcher {
                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                        ) {}

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                        ) {}

                        // Keeps the dollar token as a prefix: typed text "12" becomes the token
                        // followed by "12", with the cursor placed after the token. The setText
                        // call runs this method again, and that time the check passes.
                        override fun afterTextChanged(s: Editable?) {
                            if (!s.toString().startsWith(getString(R.string.dollar_token))) {
                                feeInput.setText(getString(R.string.dollar_token) + s)
                                feeInput.setSelection(getString(R.string.dollar_token).length)
                            }

                            // The text after the token is parsed, and anything that fails to parse
                            // counts as 0, which disables submit. Above 26 the warning shows and
                            // submit is disabled; submit is enabled only when the amount is over 0
                            // and at most 26. Example: "30" shows the warning, while "12.5"
                            // enables submit.
                            val stringValue =
                                    s.toString().replace(getString(R.string.dollar_token), "")
                            if (!TextUtils.isEmpty(stringValue)) {
                                val amount =
                                        try {
                                            stringValue.toFloat()
                                        } catch (e: NumberFormatException) {
                                            0f
                                        }

                                binding?.amountExceedTextview?.visibility =
                                        if (amount > 26f) View.VISIBLE
                                        else View.INVISIBLE

                                binding?.submitButton?.isEnabled = amount <= 26f && amount > 0f
                            } else {
                                binding?.amountExceedTextview?.visibility = View.INVISIBLE
                                binding?.submitButton?.isEnabled = false
                            }
                        }
                    }
            feeInput.addTextChangedListener(watcher)
            amountWatcher = watcher

            // Pressing Done on the keyboard does the same as tapping the submit button.
            feeInput.setOnEditorActionListener { textView, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        binding?.submitButton?.callOnClick()
                        true
                    }
                    else -> false
                }
            }
        }

        if (displayBitmap != null) {
            binding?.previewImageview?.setImageBitmap(displayBitmap)
        } else if (selectedUri != null) {
            // use closes the stream once the EXIF is read; the bitmap is decoded through a
            // separate content-resolver call.
            activity?.contentResolver?.openInputStream(selectedUri!!)?.use {
                val latlong = ExifInterface(it).latLong

                // Index 0 is latitude and index 1 is longitude. When nothing is read, both are
                // reset to 0.0.
                if (latlong != null) {
                    imageLatitude = latlong[0]
                    imageLongitude = latlong[1]
                } else {
                    imageLatitude = 0.0
                    imageLongitude = 0.0
                }

                val imageBitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    selectedUri
                )

                if (imageBitmap != null) {
                    binding?.previewImageview?.setImageBitmap(imageBitmap)
                } else {
                    showCaptureState()
                }
            }
        }
    }

    /**
     * Sends the result to targetFragment with request code 2 and RESULT_OK. A capture wins over a
     * picked image: the re-encoded bytes are written over the captured file, and the coordinates
     * come from locationStore. A picked image sends its EXIF coordinates instead. Both branches
     * strip the dollar token from the amount, and when neither Uri is set nothing happens.
     */
    private fun onSubmitClick(view: View) {
        if (captureUri != null) {
            val intent =
                    Intent().apply {
                        putExtra(EXTRA_AMOUNT, binding?.amountEdittext?.text.toString().replace(getString(R.string.dollar_token), ""))

                        if (imageBytes != null && captureUri != null) {
                            writeImageToUri(requireContext(), captureUri!!, imageBytes!!.toByteArray())
                        }

                        putExtra(EXTRA_PHOTO, captureUri?.toString())
                        putExtra(EXTRA_GIG_ID, gigId)
                        putExtra(EXTRA_IMAGE_SOURCE, "in-app")
                        putExtra(EXTRA_IMAGE_LATITUDE, locationStore.position?.latitude)
                        putExtra(EXTRA_IMAGE_LONGITUDE, locationStore.position?.longitude)
                    }
            targetFragment?.onActivityResult(2, Activity.RESULT_OK, intent)

            showFeedbackDialog(FeedbackDialog.Type.RECEIPT_SUBMITTED)

            logGigEvent(gigPhotoFromLibrary = false)

            // Cleared after sending, so another tap goes to the selectedUri branch or does
            // nothing.
            captureUri = null
        } else if (selectedUri != null) {
            val intent =
                    Intent().apply {
                        putExtra(EXTRA_AMOUNT, binding?.amountEdittext?.text.toString().replace(getString(R.string.dollar_token), ""))
                        putExtra(EXTRA_PHOTO, selectedUri!!.toString())
                        putExtra(EXTRA_GIG_ID, gigId)
                        putExtra(EXTRA_IMAGE_SOURCE, "device-gallery")
                        putExtra(EXTRA_IMAGE_LATITUDE, imageLatitude)
                        putExtra(EXTRA_IMAGE_LONGITUDE, imageLongitude)
                    }
            targetFragment?.onActivityResult(2, Activity.RESULT_OK, intent)

            showFeedbackDialog(FeedbackDialog.Type.RECEIPT_SUBMITTED)

            logGigEvent(gigPhotoFromLibrary = true)
        }
    }

    private fun onCloseClick(view: View) {

        navigateBack()
    }

    private fun onResetClick(view: View) {
        showCaptureState()
    }

    /**
     * Fades the feedback container in, then after 3000 ms on the main thread fades it out and
     * navigates back. The timer is held by cameraDisposable, so disposing that also cancels the
     * fade-out and the navigation.
     */
    private fun showFeedbackDialog(type: FeedbackDialog.Type) {

        if (binding == null) {
            return
        }

        binding!!.feedbackDialogContainer.apply {
            applyFeedbackStyle(this, type)
        }

        val transition = Fade(Fade.IN)
        TransitionManager.beginDelayedTransition(binding?.feedbackDialogContainer, transition)
        binding?.feedbackDialogContainer?.visibility = View.VISIBLE

        cameraDisposable.add(
                Single.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::hideFeedbackDialog))
    }

    private fun hideFeedbackDialog(tick: Long?) {
        val transition = Fade(Fade.OUT)
        TransitionManager.beginDelayedTransition(binding?.feedbackDialogContainer, transition)
        binding?.feedbackDialogContainer?.visibility = View.GONE

        navigateBack()
    }

    /**
     * Flips the lens, then rebinds the camera before changing the flash button, so the torch call
     * reaches the newly bound camera.
     */
    private fun toggleCameraFacing() {
        // 1 = back camera, 0 = front camera
        lensFacing =
                if (lensFacing == 1) 0
                        else 1
        onCameraBound()

        binding?.flashButton?.let {
            if (lensFacing == 1) {

                it.setImageResource(
                        if (cameraStarted) R.drawable.ic_baseline_flash_on_24dp
                                   else R.drawable.ic_baseline_flash_off_24dp
                )
                // The torch on the new back camera is set from cameraStarted, keeping the state
                // the user last chose.
                camera?.cameraControl?.enableTorch(cameraStarted)
                it.isEnabled = true
            } else {

                // Flash is only offered for the back camera
                it.setImageResource(R.drawable.ic_baseline_flash_off_disabled_24)
                it.isEnabled = false
            }
        }
    }
}
