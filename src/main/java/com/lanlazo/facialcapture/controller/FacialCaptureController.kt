package com.lanlazo.facialcapture.controller

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lanlazo.facialcapture.controller.api.AutoCaptureTrigger
import com.lanlazo.facialcapture.controller.api.FacialCaptureError
import com.lanlazo.facialcapture.controller.api.FacialCaptureFinalResult
import com.lanlazo.facialcapture.controller.api.FacialCaptureUiResult
import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult.FrameQuality
import com.lanlazo.facialcapture.controller.api.IqaCheck
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.controller.action.ActionStrategy
import com.lanlazo.facialcapture.controller.action.CaptureButtonAction
import com.lanlazo.facialcapture.controller.action.FrameTrackingAction
import com.lanlazo.facialcapture.controller.action.SmileCaptureStrategy
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerParamMgr
import com.lanlazo.facialcapture.science.analyzer.FaceAnalyzer
import com.lanlazo.facialcapture.science.api.FaceAnalyzerError
import com.lanlazo.facialcapture.science.api.FaceAnalyzerResult
import com.lanlazo.facialcapture.science.api.Frame
import com.lanlazo.imaging.JPEGProcessor
import com.lanlazo.misnap.mibidata.MibiData
import com.lanlazo.misnap.params.CameraParamMgr
import com.lanlazo.misnap.utils.Utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * The FacialCaptureController handles the [FaceAnalyzer] processing for the UI.
 *
 * It handles [Frame]s from the camera, the results of analyzing those [Frame]s, deciding what actions
 * a user should take to capture the best selfie possible, and posts the resulting [FacialCaptureUiResult]s
 * for consumption by the UI.
 *
 * The [LiveData] entries from the [FacialCaptureController] contain events. For the warning and
 * error results, you may want to use the [LiveData.distinctUntilChanged] method to ensure only
 * distinct events from the [MutableLiveData] are passed through.
 */
class FacialCaptureController internal constructor(
    params: JSONObject,
    private val faceAnalyzer: FaceAnalyzer,
    private val currentTime: () -> Long = System::currentTimeMillis
) {
    constructor(params: JSONObject) : this(params, FaceAnalyzer(params))

    private var job: Job? = null

    private val cameraParamMgr = CameraParamMgr(params)
    private val controllerParamMgr = FacialCaptureControllerParamMgr(params)
    private val strategy: ActionStrategy

    init {
        // A non-video mode always uses the capture button, whatever trigger is configured. In
        // video mode, a trigger other than IQA_ONLY or SMILE fails construction.
        strategy = if (!cameraParamMgr.isCurrentModeVideo) {
            MibiData.getInstance().addUXPEvent("FTT", "MANUAL")
            CaptureButtonAction()
        } else {
            when (controllerParamMgr.autoCaptureTrigger) {
                AutoCaptureTrigger.IQA_ONLY -> {
                    MibiData.getInstance().addUXPEvent("FTT", "IQA_ONLY")
                    FrameTrackingAction()
                }
                AutoCaptureTrigger.SMILE -> {
                    MibiData.getInstance().addUXPEvent("FTT", "SMILE")
                    SmileCaptureStrategy()
                }
                else -> throw UnsupportedOperationException()
            }
        }
    }

    private val iqaChecks: List<IqaCheck>

    init {
        // The required checks end up in front. For example, [BRIGHTNESS] becomes [FACE_PRESENT,
        // SINGLE_FACE, BRIGHTNESS], because FACE_PRESENT is inserted at 0 after SINGLE_FACE. A
        // check already in the configured list keeps its position.
        val iqaChecks = mutableListOf<IqaCheck>().apply {
            addAll(controllerParamMgr.iqaChecks)

            // Always run the FACE_PRESENT and SINGLE_FACE checks first, so that a good frame
            // contains exactly one face.

            if (!contains(IqaCheck.SINGLE_FACE)) {
                add(0, IqaCheck.SINGLE_FACE)
            }
            if (!contains(IqaCheck.FACE_PRESENT)) {
                add(0, IqaCheck.FACE_PRESENT)
            }
        }
        // This is a read-only copy, so the list used for every frame stays fixed after
        // construction.
        this.iqaChecks = iqaChecks.toList()
    }

    private val errorResult = MutableLiveData<FacialCaptureError>()
    private val analyzedFrameResult = MutableLiveData<FacialCaptureUiResult>()
    private val finalResult = MutableLiveData<FacialCaptureFinalResult>()

    /**
     * This is set from the Main dispatcher and read by isProcessing() on whichever thread delivers
     * frames.
     */
    @Volatile
    private var finished: Boolean = false

    /**
     * [LiveData] of [FacialCaptureError]s that the [FacialCaptureController] will post.
     */
    val errorResultEvent: LiveData<FacialCaptureError> = errorResult

    /**
     * [LiveData] of [FacialCaptureUiResult]s that the [FacialCaptureController] will post.
     */
    val analyzedFrameResultEvent: LiveData<FacialCaptureUiResult> = analyzedFrameResult

    /**
     * [LiveData] of [FacialCaptureFinalResult]s that the [FacialCaptureController] will post.
     */
    val finalResultEvent: LiveData<FacialCaptureFinalResult> = finalResult

    /**
     * The rotation comes from the camera rotation, the display orientation and whether the front
     * camera was used.
     */
    private fun finalizeManualFrame(finalFrame: Frame): Frame {
        val finalImageBytes = JPEGProcessor.getFinalJpegFromManuallyCapturedFrame(
            finalFrame.imageBytes,
            cameraParamMgr.imageQuality,
            cameraParamMgr.imageDimensionMax,
            JPEGProcessor.getRotationAngle(
                Utils.needToRotateFrameBy180Degrees(finalFrame.deviceDisplayInfo.cameraRotationDegrees),
                finalFrame.deviceDisplayInfo.usePortraitOrientation,
                finalFrame.deviceDisplayInfo.useFrontCamera
            )
        )

        // Width and height are copied from the input frame and are not read back from the
        // re-encoded bytes.
        return Frame(
            finalImageBytes,
            finalFrame.width,
            finalFrame.height,
            finalFrame.imageFormat,
            finalFrame.deviceDisplayInfo
        )
    }

    private fun finalizePreviewFrame(finalFrame: Frame): Frame {

        val finalImageBytes = JPEGProcessor.getFinalJpegFromPreviewFrame(
            finalFrame.imageBytes,
            finalFrame.width,
            finalFrame.height,
            cameraParamMgr.imageQuality,
            cameraParamMgr.imageDimensionMax,
            JPEGProcessor.getRotationAngle(
                Utils.needToRotateFrameBy180Degrees(finalFrame.deviceDisplayInfo.cameraRotationDegrees),
                finalFrame.deviceDisplayInfo.usePortraitOrientation,
                finalFrame.deviceDisplayInfo.useFrontCamera
            )
        )

        // The preview frame is re-encoded as a rotated, size-capped JPEG, so the frame takes the
        // JPEG's own width, height and format.
        val finalImageBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(finalImageBytes, 0, finalImageBytes.size, finalImageBounds)
        return Frame(
            finalImageBytes,
            finalImageBounds.outWidth,
            finalImageBounds.outHeight,
            ImageFormat.JPEG,
            finalFrame.deviceDisplayInfo
        )
    }

    private var lastUserAction: UserAction = UserAction.NONE
    private fun logUxpIfChanged(
        uxp: JSONObject,
        newUserAction: UserAction
    ) {
        // An event is written only when the action differs from the last one logged. Repeated
        // frames with the same action add nothing, and a first action of NONE is never logged.
        if (uxp.length() > 0 && newUserAction != lastUserAction) {
            MibiData.getInstance().addUXPEvent("FCR", uxp.toString())
            lastUserAction = newUserAction
        }
    }

    private var triggerStartMillis = 0L
    private var processingState: ProcessingState = ProcessingState.NONE

    private fun isProcessing(): Boolean {
        return chkStatus() || finished
    }

    internal suspend fun postError(error: FacialCaptureError) {
        // MutableLiveData.value may only be set on the main thread, so every post switches to
        // Dispatchers.Main.
        return withContext(Dispatchers.Main) {
            errorResult.value = error
        }
    }

    /**
     * Cancels any running jobs in the [FacialCaptureController].
     *
     * This is useful if you've exited your camera session, but still have active coroutine jobs
     * that need to be cancelled.
     */
    fun cancel() {
        // The job is cancelled only while it is active, or after a final result has been posted.
        // The reference is cleared in both cases.
        if (isProcessing()) {
            job?.cancel()
        }
        job = null
    }

    private fun chkStatus(): Boolean {
        // A null job counts as not running.
        return job?.isActive ?: false
    }

    internal suspend fun postUiResult(result: FacialCaptureUiResult) {
        return withContext(Dispatchers.Main) {
            analyzedFrameResult.value = result
        }
    }

    internal suspend fun handleAnalyzerError(
        faceAnalyzerResult: FaceAnalyzerResult.Error
    ) {
        val err = faceAnalyzerResult.error
        val e: FacialCaptureError
        // Only an invalid image format reaches the UI as its own error. Every other analyzer error
        // is reported as AnalyzerError and differs only in the UXP event.
        if (err == FaceAnalyzerError.InvalidImageFormat)
        {
            e = FacialCaptureError.InvalidImageFormat
            MibiData.getInstance().addUXPEvent("FIE")
        }
        else
        {
            e = FacialCaptureError.AnalyzerError
            when (err)
            {
                FaceAnalyzerError.AnalyzerExecution ->      MibiData.getInstance().addUXPEvent("FEE")
                FaceAnalyzerError.AnalyzerInterruption ->   MibiData.getInstance().addUXPEvent("FTE")
                FaceAnalyzerError.AnalyzerProcessing ->     MibiData.getInstance().addUXPEvent("FPE")
                FaceAnalyzerError.AnalyzerInitialization -> MibiData.getInstance().addUXPEvent("FNE")
                else -> throw NoWhenBranchMatchedException()
            }
        }
        postError(e)
    }

    internal suspend fun handleProcessedFrame(
        faceAnalyzerResult: FaceAnalyzerResult.Processed,
        frame: Frame
    ) {
        val controllerUXP = JSONObject()

        val iqaResult = IqaEvaluator(faceAnalyzerResult, iqaChecks)
                .evaluate()

        // FIS is always set, so every JSON reaching logUxpIfChanged from here is non-empty.
        controllerUXP.put("FIS", when (iqaResult.frameQuality)
                                 {
                                     FrameQuality.FRAME_GOOD -> "IQA_GOOD"
                                     FrameQuality.FRAME_BAD -> "IQA_BAD"
                                 })

        if (iqaResult.frameQuality == FrameQuality.FRAME_GOOD) {
            // A run of good frames moves from NONE (timer started) to RUNNING (hold still until
            // the delay passes) to COMPLETE (every frame goes to the strategy). COMPLETE is left
            // only through a bad frame.
            when (processingState) {
                ProcessingState.NONE -> {
                    processingState = ProcessingState.RUNNING
                    triggerStartMillis = currentTime()
                    handleHoldStill(faceAnalyzerResult, controllerUXP)
                }
                ProcessingState.RUNNING -> {
                    // The comparison is strict. With triggerDelay 1000 and the first good frame at
                    // t=5000, a good frame at t=6000 still gets HOLD_STILL and one at t=6001 moves
                    // to COMPLETE. The frame that crosses the delay is handed to the strategy in
                    // the same call.
                    if (currentTime() > triggerStartMillis + controllerParamMgr.triggerDelay) {
                        processingState = ProcessingState.COMPLETE
                        postFrameAction(frame, faceAnalyzerResult, iqaResult, controllerUXP)
                    } else {
                        handleHoldStill(faceAnalyzerResult, controllerUXP)
                    }
                }
                ProcessingState.COMPLETE -> {
                    postFrameAction(frame, faceAnalyzerResult, iqaResult, controllerUXP)
                }
            }
        } else {
            // Any bad frame restarts the whole sequence. The timer is zeroed, the strategy forgets
            // its frames, and the user must hold a good frame for the full delay again.
            processingState = ProcessingState.NONE
            triggerStartMillis = 0L
            strategy.reset()
            postUiResult(
                FacialCaptureUiResult(
                    faceAnalyzerResult.scaledFaceBox,
                    iqaResult.userActions.firstOrNull() ?: UserAction.NONE
                )
            )
            // The first user action is the one shown, so it is also the one recorded.
            controllerUXP.put(
                "FUA",
                iqaResult.userActions.firstOrNull() ?: UserAction.NONE
            )
            logUxpIfChanged(controllerUXP, iqaResult.userActions.firstOrNull() ?: UserAction.NONE)
        }
    }

    internal suspend fun handleHoldStill(
        faceAnalyzerResult: FaceAnalyzerResult.Processed,
        controllerUXP: JSONObject
    ) {
        postUiResult(
            FacialCaptureUiResult(
                faceAnalyzerResult.scaledFaceBox,
                UserAction.HOLD_STILL
            )
        )
        controllerUXP.put("FUA", UserAction.HOLD_STILL)
        logUxpIfChanged(controllerUXP, UserAction.HOLD_STILL)
    }

    internal suspend fun postFrameAction(
        frame: Frame,
        faceAnalyzerResult: FaceAnalyzerResult.Processed,
        iqaResult: IqaAnalyzerResult,
        controllerUXP: JSONObject
    ) {
        val action = strategy.onFrame(frame, iqaResult)
        // NONE from the strategy means it has finished choosing. If it has no frame to give,
        // nothing is posted, but the action is still logged below.
        if (action == UserAction.NONE) {
            val bestFrame = strategy.getFrame()

            if (bestFrame != null) {
                postFinalResult(finalizePreviewFrame(bestFrame), emptyList())
            }
        } else {
            postUiResult(
                FacialCaptureUiResult(
                    faceAnalyzerResult.scaledFaceBox,
                    action
                )
            )
        }
        controllerUXP.put("FUA", action)
        logUxpIfChanged(controllerUXP, action)
    }

    /**
     * Handles a user-selected [Frame] as the final result for the capture.
     *
     * This is useful in the case where a user wants to manually select a frame to capture instead
     * of the [FacialCaptureController] selecting it.
     *
     * @param frame [Frame] of the user-captured frame. This could either be a full-resolution
     * image or a frame from the live preview feed.
     */
    fun handleManuallyCapturedFrame(frame: Frame) {
        // Any in-flight preview analysis is cancelled before the manual frame is analyzed.
        cancel()
        job = MainScope().launch {
            handleManuallyCapturedFrame(Dispatchers.IO, frame)
        }
    }

    /**
     * Handles a user-selected [Frame] as the final result for the capture.
     *
     * Since the user is taking a photo manually ([CaptureButtonAction]), the frame is always
     * passed through to the final result, whether or not the checks pass:
     *
     * - If the analyzer processes the frame, the IQA warnings are passed along with the final
     *   result, regardless of whether it is marked as a [FrameQuality.FRAME_GOOD]
     *   or [FrameQuality.FRAME_BAD].
     * - If the analyzer returns an error, the frame is passed to the final result without warnings.
     *
     * @param frame [Frame] to handle
     * @param dispatcher [CoroutineDispatcher] that the processing should be run on
     */
    internal suspend fun handleManuallyCapturedFrame(
        dispatcher: CoroutineDispatcher,
        frame: Frame
    ) {
        withContext(dispatcher) {
            val result = faceAnalyzer.analyze(frame)

            // A manual capture always produces a final result when the analyzer returns Processed
            // or Error. Failed checks only become warnings.
            if (result is FaceAnalyzerResult.Processed) {
                val iqaResult = IqaEvaluator(result, iqaChecks)
                    .evaluate()

                val finalImageBytes = finalizeManualFrame(frame)

                postFinalResult(finalImageBytes, iqaResult.userActions)
            } else if (result is FaceAnalyzerResult.Error) {
                val finalImageBytes = finalizeManualFrame(frame)

                postFinalResult(finalImageBytes, emptyList())
            }
        }
    }

    /**
     * Handles a [Frame] coming from a live preview feed.
     *
     * @param frame [Frame] to handle
     */
    fun handlePreviewFrame(frame: Frame) {
        // Once a final result has been posted, nothing resets `finished`. Every later preview
        // frame is ignored for the rest of this controller's life, even after cancel().
        if (isProcessing()
        ) {
            return
        }

        // One analysis runs at a time. Preview frames arriving while the previous job is still
        // active are dropped rather than queued, and the new job replaces the reference to the
        // finished one.
        job = MainScope().launch {
            handlePreviewFrame(Dispatchers.IO, frame)
        }
    }

    /**
     * Handles a [Frame] coming from a live preview feed.
     *
     * @param frame [Frame] to handle
     * @param dispatcher [CoroutineDispatcher] that the processing should be run on
     */
    internal suspend fun handlePreviewFrame(
        dispatcher: CoroutineDispatcher,
        frame: Frame
    ) {
        withContext(dispatcher) {

            val result = faceAnalyzer.analyze(frame)
            if (result is FaceAnalyzerResult.Processed) {
                handleProcessedFrame(result, frame)
            } else if (result is FaceAnalyzerResult.Error) {
                handleAnalyzerError(result)
            }
        }
    }

    internal suspend fun postFinalResult(frame: Frame, warnings: List<UserAction>) {
        return withContext(Dispatchers.Main) {
            // This runs on the main thread before the value is published, so a handlePreviewFrame
            // call made after the observer fires already sees `finished` and returns.
            finished = true
            MibiData.getInstance().addUXPEvent("FFF")
            finalResult.value = FacialCaptureFinalResult(
                frame,
                warnings
            )
        }
    }

    internal enum class ProcessingState {
        NONE,
        RUNNING,
        COMPLETE
    }
}
