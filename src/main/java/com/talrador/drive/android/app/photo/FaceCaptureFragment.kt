/*
 * Runs a front-camera selfie check. CameraX feeds frames through analyzeImage to an ML Kit face
 * detector, and processFaces grades the first face found for size, centring and head angle against
 * sensitivity thresholds, showing guidance on the feedback view. captureComplete is set once a
 * face held in place shows a run of smiling frames and at least one non-smiling frame, or the
 * reverse; in MANUAL mode either run alone is enough. AUTO mode then saves the preview bitmap at
 * once, while MANUAL enables a button that freezes the preview for retake or confirm. Results go
 * back to the target fragment, and 100 analysed frames without completion return a timed-out
 * cancel instead. Progress lives in fields shared by the detector callbacks and the click
 * handlers.
 */
package com.talrador.drive.android.app.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.View
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.PhotoFeedbackView
import app.binding.PhotoCaptureBinding
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.DriverRegistrationTracker
import java.io.ByteArrayOutputStream
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

/**
 * Reads its CaptureType and CaptureMode from arguments written by newInstance. processFaces relies
 * on the thresholds loaded in onViewCreated, and any key it reads that is missing fails the Number
 * cast.
 */
@AndroidEntryPoint
class FaceCaptureFragment : FaceCaptureFragmentBase<PhotoCaptureBinding>(PhotoCaptureBinding::inflate) {

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var idvEvents: DriverRegistrationTracker

    /**
     * Frames judged smiling or not smiling since the last resetProgress; they are counted only
     * while holdingStill is true.
     */
    private var smilingFrames = 0
    private var notSmilingFrames = 0
    /**
     * Analysed frames since start or the last retake, frames with no face included; at 100 the
     * attempt times out.
     */
    private var frameCount = 0
    /**
     * Set by the first good frame; any frame that fails a check clears it, so the next good frame
     * restarts the smile counts.
     */
    private var holdingStill = false
    /**
     * Once set, later frames keep reporting COMPLETE even if the face drifts, and the timeout no
     * longer fires.
     */
    private var captureComplete = false
    /**
     * True while the frozen manual frame is shown; it stops updateCaptureButton from showing the
     * capture button again.
     */
    private var manualCaptured = false
    /**
     * Chooses between FACE_NOT_DETECTED and FACE_NEVER_DETECTED as the reported last error.
     */
    private var faceEverDetected = false

    /**
     * Frame that saveAndReturnResult encodes; set from the preview bitmap by manual capture or
     * AUTO completion, and cleared by showPreview.
     */
    private var capturedBitmap: Bitmap? = null

    /**
     * Created on the first analysed frame, reused afterwards, and closed in onDestroy.
     */
    private var faceDetector: FaceDetector? = null
    /**
     * Lets AUTO save and the timeout each return a result at most once; a retake does not clear
     * it.
     */
    private var resultReturned = false

    private var captureType: CaptureType? = null
    private var captureMode: CaptureMode? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keys match the ones newInstance writes; a missing argument leaves the field null, and
        // updateCaptureButton then does nothing.
        captureType = arguments?.getSerializable("FaceCaptureFragment.Type") as CaptureType?
        captureMode = arguments?.getSerializable("FaceCaptureFragment.Mode") as CaptureMode?
        thresholds = ValidationUtils.getFaceThresholds(preferenceStore.idvSelfieSensitivity)
        idvEvents = DriverRegistrationTracker(analyticsManager)
    }

    /**
     * Starts empty and is replaced in onViewCreated.
     */
    private var thresholds: HashMap<String, Double> = hashMapOf()

    override fun onCameraReady() {
        updateInstructionText()
        bindButtons()
        // For MANUAL this shows the capture button disabled; for AUTO it does nothing until
        // captureComplete is set.
        updateCaptureButton(enabled = false)
    }

    override fun onCameraBound() {
        val windowMetrics = DisplayMetrics()

        // The real display size picks the capture aspect ratio through aspectRatio.
        binding?.previewView?.display?.getRealMetrics(windowMetrics)
        val aspectRatio = aspectRatio(
            windowMetrics.widthPixels,
            windowMetrics.heightPixels,
        )

        val rotation = binding?.previewView?.display?.rotation

        val cameraProvider =
            cameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector =
            CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

        val targetWidth = binding?.previewView?.width ?: 1
        val targetHeight = binding?.previewView?.height ?: 1

        val imageAnalyzer =
            ImageAnalysis.Analyzer { imageProxy ->
                analyzeImage(
                    imageProxy = imageProxy,
                    width = targetWidth,
                    height = targetHeight,
                )
            }

        // Preview and analysis both ask for a portrait 1080x1920 target; CameraX may pick the
        // closest size it supports.
        preview = (
            Preview.Builder()
                .setTargetResolution(Size(1080, 1920))
                .setTargetRotation(rotation ?: 0)
                .build()
        )

        imageCapture = (
            ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation ?: 0)
                .build()
        )

        val imageAnalysis =
            ImageAnalysis.Builder()
                .setTargetResolution(Size(1080, 1920))
                .setTargetRotation(rotation ?: 0)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    it.setAnalyzer(
                        cameraExecutor,
                        imageAnalyzer,
                    )
                }
        this.imageAnalysis = imageAnalysis

        // Removes earlier bindings so that a repeat call starts from a clean binding.
        cameraProvider.unbindAll()

        try {
            camera = (
                cameraProvider.bindToLifecycle(
                    this, // LifecycleOwner
                    cameraSelector,
                    preview,
                    imageCapture,
                    this.imageAnalysis,
                )
            )

            // The surface provider is attached only when binding succeeds; if binding throws, the
            // catch only logs.
            preview?.setSurfaceProvider(binding?.previewView?.surfaceProvider)
        } catch (e: Exception) {
            Log.e("GigPhotoFragment", "Use case binding failed", e)
        }
    }

    override fun onNoImageSelected() = Unit

    override fun onImagePicked() = Unit

    override fun onDestroy() {
        faceDetector?.close()
        super.onDestroy()
    }

    @OptIn(ExperimentalGetImage::class)
    private fun analyzeImage(
        imageProxy: ImageProxy,
        width: Int,
        height: Int,
    ) {
        // A frame without an image is closed at once so that the analyzer can receive the next
        // one.
        val mediaImage = imageProxy.image ?: return imageProxy.close()

        val inputImage =
            InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees,
            )

        // These options are rebuilt on every frame but used only while no detector exists yet.
        // Classification mode supplies smilingProbability, and faces narrower than 0.3 of the
        // image width are skipped.
        val options =
            FaceDetectorOptions
                .Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.3f)
                .build()

        val detector: FaceDetector =
            faceDetector ?: FaceDetection.getClient(options).also { faceDetector = it }

        // Bounding boxes are in the upright analysis image, so ratios use its size.
        val rotated = imageProxy.imageInfo.rotationDegrees % 180 != 0
        // Example: a 640x480 proxy at 90 degrees gives imageWidth 480 and imageHeight 640.
        val imageWidth = if (rotated) imageProxy.height else imageProxy.width
        val imageHeight = if (rotated) imageProxy.width else imageProxy.height

        val task: Task<List<Face>> =
            detector.process(inputImage)
        // inputImage wraps the proxy's media image, so the proxy stays open until detection ends;
        // the complete listener closes it on both success and failure.
        task
            .addOnSuccessListener { faces -> processFaces(imageWidth, imageHeight, faces) }
            .addOnFailureListener { }
            .addOnCompleteListener {
                val previewView = binding?.previewView
                if (previewView != null && previewView.isAttachedToWindow) {
                    // Holding the frame 250 ms longer throttles analysis, because the analyzer
                    // gets no new frame until this one closes. When the view is detached, the
                    // frame is closed at once.
                    previewView.postDelayed({ closeImageProxy(imageProxy) }, 250)
                } else {
                    closeImageProxy(imageProxy)
                }
            }
    }

    private fun closeImageProxy(imageProxy: ImageProxy) {
        imageProxy.close()
    }

    private fun captureManually() {
        // Keeps updateCaptureButton from showing the capture button again until a retake.
        manualCaptured = true

        if (binding != null) {
            binding?.imageView?.visibility = View.GONE
            binding?.flashButton?.visibility = View.VISIBLE
            binding?.switchButton?.visibility = View.VISIBLE
            binding?.feedbackView?.visibility = View.GONE
            binding?.previewView?.visibility = View.GONE
            binding?.overlayImage?.visibility = View.GONE
            binding?.closeImage?.visibility = View.VISIBLE

            // The frozen image is the preview's current bitmap, which is null if the preview has
            // not rendered yet.
            showImage(binding?.previewView?.bitmap)
        }
    }

    private fun showImage(image: Bitmap?) {
        capturedBitmap = image

        binding?.closeImage?.setImageBitmap(capturedBitmap)
    }

    private fun updateCaptureButton(enabled: Boolean) {
        // MANUAL only toggles the capture button. AUTO saves the preview frame on the first call
        // after completion. A null type does nothing.
        when (captureType) {
            CaptureType.MANUAL -> {
                if (!manualCaptured) {
                    binding?.imageView?.isEnabled = enabled
                    binding?.imageView?.visibility = View.VISIBLE
                }
            }

            CaptureType.AUTO -> {
                if (captureComplete && !resultReturned) {
                    resultReturned = true
                    capturedBitmap = binding?.previewView?.bitmap
                    saveAndReturnResult()
                }
            }

            else -> Unit
        }
    }

    private fun bindButtons() {
        // As bound here, captureButton cancels, imageView captures, flashButton retakes and
        // switchButton confirms.
        ViewUtils.setDebouncedClick(binding?.captureButton, this::onCancelClick)
        ViewUtils.setDebouncedClick(binding?.imageView, this::onManualCaptureClick)
        ViewUtils.setDebouncedClick(binding?.flashButton, this::onRetakeClick)
        ViewUtils.setDebouncedClick(binding?.switchButton, this::onConfirmClick)
    }

    private fun onManualCaptureClick() {
        Log.e("FaceCaptureFragment", "Manual Capture Used")
        captureManually()
    }

    private fun onRetakeClick() {
        idvEvents.logRetakeInitiated()
        // The full reset also clears frameCount, so a retake gets a fresh 100-frame window.
        resetProgress(resetCapture = true)
        showPreview()
    }

    private fun showPreview() {
        if (binding != null) {
            binding?.imageView?.visibility = View.VISIBLE
            binding?.flashButton?.visibility = View.GONE
            binding?.switchButton?.visibility = View.GONE
            binding?.feedbackView?.visibility = View.VISIBLE
            binding?.previewView?.visibility = View.VISIBLE
            binding?.overlayImage?.visibility = View.VISIBLE
            binding?.closeImage?.visibility = View.GONE

            showImage(null)
        }
    }

    private fun onConfirmClick() {
        // Relies on capturedBitmap having been set by captureManually.
        saveAndReturnResult()
    }

    private fun onCancelClick() {
        navigateBack()
    }

    private var feedbackCode = ""

    private fun processFaces(
        width: Int,
        height: Int,
        faces: List<Face>,
    ) {
        frameCount++

        // After 100 analysed frames the attempt times out, unless a capture is already complete
        if (frameCount >= 100) {
            // Once capture is complete, frames past the limit are ignored, because the result
            // comes from updateCaptureButton instead.
            if (captureComplete || resultReturned) {
                return
            }
            resultReturned = true
            returnTimedOut()
            return
        }

        if (faces.isEmpty()) {
            binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_NOT_DETECTED)
            feedbackCode = if (faceEverDetected) "FACE_NOT_DETECTED" else "FACE_NEVER_DETECTED"
            return
        }

        faceEverDetected = true

        // Only the first detected face is graded; any others are ignored.
        val face = faces.first()

        val faceWidth = face.boundingBox.width().toFloat()
        val faceHeight = face.boundingBox.height().toFloat()
        // Ratios divide the box by the upright analysis image size. Example: a 540 px
        // wide box over a width of 1080 gives 0.5.
        val faceWidthRatio = faceWidth / width
        val faceHeightRatio = faceHeight / height

        // Too big when either ratio exceeds its maximum; this only chooses between too-big and
        // too-small guidance.
        val faceTooBig = faceWidthRatio > (thresholds["FACE_WIDTH_PERCENT_MAX"] as Number).toDouble() ||
            faceHeightRatio > (thresholds["FACE_HEIGHT_PERCENT_MAX"] as Number).toDouble()

        // Bounds are exclusive, so a ratio equal to a limit fails. Example: with limits 0.3 and
        // 0.7, a ratio of 0.5 passes and 0.3 fails.
        val faceWidthGood = faceWidthRatio > (thresholds["FACE_WIDTH_PERCENT_MIN"] as Number).toDouble() &&
            faceWidthRatio < (thresholds["FACE_WIDTH_PERCENT_MAX"] as Number).toDouble()

        val faceHeightGood = faceHeightRatio > (thresholds["FACE_HEIGHT_PERCENT_MIN"] as Number).toDouble() &&
            faceHeightRatio < (thresholds["FACE_HEIGHT_PERCENT_MAX"] as Number).toDouble()

        val faceSizeGood = faceWidthGood && faceHeightGood

        val faceCenterX = face.boundingBox.centerX().toFloat()
        val faceCenterY = face.boundingBox.centerY().toFloat()
        // Example: a box centred at x 540 in a 1080-wide image gives 0.5.
        val faceXCenterRatio = faceCenterX / width
        val faceYCenterRatio = faceCenterY / height

        val faceXCentered = faceXCenterRatio > (thresholds["FACE_WIDTH_CENTER_MIN"] as Number).toDouble() &&
            faceXCenterRatio < (thresholds["FACE_WIDTH_CENTER_MAX"] as Number).toDouble()
        val faceYCentered = faceYCenterRatio > (thresholds["FACE_HEIGHT_CENTER_MIN"] as Number).toDouble() &&
            faceYCenterRatio < (thresholds["FACE_HEIGHT_CENTER_MAX"] as Number).toDouble()
        val faceCentered = faceXCentered && faceYCentered

        // The Z, Y and X head Euler angles (roll, yaw and pitch in ML Kit) must each be under 25
        // degrees either way.
        val faceUprightEuler = abs(face.headEulerAngleZ) < 25.0f
        val faceUprightHead = abs(face.headEulerAngleY) < 25.0f
        val faceUprightShoulders = abs(face.headEulerAngleX) < 25.0f
        val faceUpright = faceUprightEuler && faceUprightHead && faceUprightShoulders

        if (faceCentered && faceSizeGood && faceUpright) {
            feedbackCode = ""
            // The first good frame only sets holdingStill and zeroes the counts, so smiles are
            // counted from the next good frame on.
            if (holdingStill) {
                // A missing probability counts as not smiling.
                val smilingProbability = face.smilingProbability ?: 0f

                if (smilingProbability > (thresholds["FACE_SMILING_CONFIDENCE_MIN"] as Number).toDouble()) {
                    smilingFrames++
                } else {
                    notSmilingFrames++
                }

                // Default code while the counts build up; it is cleared below when capture
                // completes.
                feedbackCode = "NOT_SMILING"

                // AUTO needs more than 4 frames of one expression and at least one of the other.
                // Example: 5 smiling frames and 0 non-smiling ones show NEED_NO_SMILE; one
                // non-smiling frame then makes notSmilingFrames 1 and completes. MANUAL completes
                // on 5 frames of either kind.
                if (smilingFrames > 4) {
                    if (notSmilingFrames > 0 || captureType == CaptureType.MANUAL) {
                        feedbackCode = ""
                        captureComplete = true
                    } else {
                        binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.NEED_NO_SMILE)
                    }
                }

                if (notSmilingFrames > 4) {
                    if (smilingFrames > 0 || captureType == CaptureType.MANUAL) {
                        feedbackCode = ""
                        captureComplete = true
                    } else {
                        binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.NEED_SMILE)
                    }
                }

            } else {
                binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_GOOD_HOLD_STILL)
                holdingStill = true
                resetProgress()
            }

            // Every good frame after completion calls updateCaptureButton again, and
            // resultReturned keeps AUTO from saving twice.
            if (captureComplete) {
                binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.COMPLETE)
                updateCaptureButton(enabled = true)
            }
        } else {
            // After completion, a drifting face keeps COMPLETE and returns before holdingStill is
            // cleared.
            if (captureComplete) {
                binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.COMPLETE)
                updateCaptureButton(enabled = true)
                return
            }
            // Reaching here while centred and upright means only the size check failed.
            if (faceCentered && faceUprightEuler && faceUprightHead && faceUprightShoulders) {
                if (!faceSizeGood) {
                    feedbackCode = "FACE_TOO_FAR_OR_TOO_CLOSE"
                    if (faceTooBig) {
                        binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_BIG)
                    } else {
                        binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_SMALL)
                    }
                }
            } else {
                if (!faceCentered) {
                    if (!faceXCentered) {
                        // As mapped here, a low X ratio reports FACE_TOO_RIGHT and a high one
                        // FACE_TOO_LEFT; the vertical checks run only when X passes.
                        if (faceXCenterRatio < (thresholds["FACE_WIDTH_CENTER_MIN"] as Number).toDouble()) {
                            binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_RIGHT)
                        }

                        if (faceXCenterRatio > (thresholds["FACE_WIDTH_CENTER_MAX"] as Number).toDouble()) {
                            binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_LEFT)
                        }
                    } else if (!faceYCentered) {
                        if (faceYCenterRatio < (thresholds["FACE_HEIGHT_CENTER_MIN"] as Number).toDouble()) {
                            binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_HIGH)
                        }

                        if (faceYCenterRatio > (thresholds["FACE_HEIGHT_CENTER_MAX"] as Number).toDouble()) {
                            binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.FACE_TOO_LOW)
                        }
                    }
                    feedbackCode = "FACE_NOT_CENTERED"
                }

                // Tilt feedback is set last, so it replaces any centring message from the same
                // frame, and FACE_TILTED becomes the last error.
                if (!faceUpright) {
                    binding?.feedbackView?.setFeedback(PhotoFeedbackView.State.CENTER_FACE)
                    feedbackCode = "FACE_TILTED"
                }
            }
            // Any failed frame clears holdingStill, so the smile counts restart on the next good
            // frame.
            holdingStill = false
        }
    }

    /**
     * The default call only zeroes the smile counts; resetCapture also clears completion, the hold
     * state, the manual freeze and the frame counter.
     */
    private fun resetProgress(resetCapture: Boolean = false) {
        if (resetCapture) {
            manualCaptured = false
            captureComplete = false
            holdingStill = false
            frameCount = 0
        }
        smilingFrames = 0
        notSmilingFrames = 0
    }

    private fun returnTimedOut() {
        val resultIntent = Intent()
        val bundle = Bundle()
        bundle.putBoolean("timedOut", true)
        // lastError is the code from the latest analysed frame, and it is empty if that frame
        // passed.
        bundle.putString("lastError", feedbackCode)
        resultIntent.putExtras(bundle)
        // The result is delivered straight to the target fragment's onActivityResult before
        // navigateBack.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_CANCELED,
            resultIntent,
        )
        navigateBack()
    }

    private fun updateInstructionText() {
        binding?.captionText?.text =
            if (captureMode ==
                CaptureMode.SELFIE
            ) {
                getString(R.string.selfie_step_title)
            } else {
                getString(
                    R.string.selfie_step_title,
                )
            }
    }

    fun saveAndReturnResult() {
        // capturedBitmap must be non-null here, because the cast throws on null, for example when
        // the preview had no bitmap yet.
        val original: Bitmap = capturedBitmap as Bitmap
        val outputStream = ByteArrayOutputStream()

        // Scale so that the longer side is 1080 px
        val maxSize = 1080
        // Example: a 1080x1920 frame gives scale 0.5625 and a 607x1080 result. A smaller frame is
        // scaled up the same way, and filter false means no bilinear filtering.
        val scale =
            maxSize.toDouble() /
                max(original.width, original.height)
        val scaledWidth = (original.width * scale).toInt()
        val scaledHeight = (original.height * scale).toInt()
        val resizedBitmap =
            Bitmap.createScaledBitmap(
                original,
                scaledWidth,
                scaledHeight,
                false,
            )

        // JPEG at quality 90; the bytes go into preferences, and the intent carries only isManual.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

        val isManual = captureType == CaptureType.MANUAL
        val byteArray: ByteArray = outputStream.toByteArray()

        val resultIntent = Intent()
        val bundle = Bundle()

        preferenceStore.setIdvSelfie(byteArray)
        bundle.putBoolean("isManual", isManual)

        resultIntent.putExtras(bundle)

        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            resultIntent,
        )
        navigateBack()
    }

    companion object {
        /**
         * Stores both values under the keys that onViewCreated reads back.
         */
        fun newInstance(type: CaptureType, mode: CaptureMode): FaceCaptureFragment {
            val fragment = FaceCaptureFragment()
            val bundle = Bundle()
            bundle.putSerializable("FaceCaptureFragment.Type", type)
            bundle.putSerializable("FaceCaptureFragment.Mode", mode)

            fragment.arguments = bundle
            return fragment
        }

        enum class CaptureMode :
            Serializable {
            SELFIE,
            START_GIG,
        }

        enum class CaptureType :
            Serializable {
            MANUAL,
            AUTO,
        }
    }
}
