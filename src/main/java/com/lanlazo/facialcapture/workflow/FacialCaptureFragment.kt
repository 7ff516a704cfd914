/*
 * Runs a facial capture camera session. Before the camera starts, it forces front-camera,
 * camera-only job settings. Preview and manually captured frames go to a FacialCaptureController,
 * and the controller's per-frame and final results go to a FacialCaptureViewModel shared through
 * the activity. In video mode a PausableTimer ends the activity on timeout; the timer pauses while
 * the user is told to hold still or smile and is cancelled once a final result arrives. That final
 * result becomes a JPEG carrying MIBI data, wrapped in an Intent and handed to the view model.
 */
package com.lanlazo.facialcapture.workflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanlazo.facialcapture.controller.FacialCaptureController
import com.lanlazo.facialcapture.controller.api.FacialCaptureFinalResult
import com.lanlazo.facialcapture.controller.api.FacialCaptureUiResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.DeviceDisplayInfo
import com.lanlazo.facialcapture.science.api.Frame
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.imaging.JPEGProcessor
import com.lanlazo.misnap.ControllerFragment
import com.lanlazo.misnap.IFrameHandler
import com.lanlazo.misnap.mibidata.MibiData
import com.lanlazo.misnap.mibidata.MibiDataException
import com.lanlazo.misnap.params.BaseParamMgr
import com.lanlazo.misnap.params.CameraParamMgr
import com.lanlazo.misnap.utils.Utils

import org.json.JSONArray
import org.json.JSONException

open class FacialCaptureFragment : ControllerFragment(), IFrameHandler {
    private lateinit var controller: FacialCaptureController
    private lateinit var facialCaptureViewModel: FacialCaptureViewModel

    @Volatile
    private var resultReceived = false

    /**
     * Holds the previous frame's suggested action. The timer is paused or resumed only when the
     * action moves into or out of a holding-still action, not on every frame.
     */
    private var lastUserAction = UserAction.NONE

    private val sessionTimer = PausableTimer()
    /**
     * The same Runnable instance is passed to start, cancel, pause and resume, so each call refers
     * to the same scheduled timeout.
     */
    private val timeoutRunnable = Runnable { onSessionTimeout() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = requireActivity().intent
        val jobSettings = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
        // Overrides whatever the caller set: document type CAMERA_ONLY, front camera 1,
        // orientation 2, torch 0. The old extra is removed and the JSON is stored back as a
        // string, so later reads of the activity's intent see these values.
        jobSettings.put("MiSnapDocumentType", "CAMERA_ONLY")
        jobSettings.put("MiSnapUseFrontCamera", 1)
        jobSettings.put("MiSnapOrientation", 2)
        jobSettings.put("MiSnapTorchMode", 0)
        intent.removeExtra("misnap.lanlazo.com.JobSettings")
        intent.putExtra("misnap.lanlazo.com.JobSettings", jobSettings.toString())
        requireActivity().intent = intent
    }

    internal fun initializeViewModel() {
        facialCaptureViewModel = ViewModelProvider(requireActivity()).get(FacialCaptureViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Once a result has arrived, the timer is not started again.
        val jobSettings = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
        val camParams = CameraParamMgr(jobSettings)
        // The timer runs only in video mode and only before a result exists. onPause cancels it,
        // so each resume calls start again with the configured delay.
        if (camParams.isCurrentModeVideo() && !resultReceived) {
            val workflowParams = FacialCaptureWorkflowParamMgr(jobSettings)
            sessionTimer.start(timeoutRunnable, workflowParams.getTimeoutDelay())
        }

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()

        sessionTimer.cancel(timeoutRunnable)

        // Pause can come before initializeController or initializeViewModel has run. The lateinit
        // check avoids touching an unset view model.
        if (this::facialCaptureViewModel.isInitialized) {
            facialCaptureViewModel.resetAnalyzedFrameEvents()
        }

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun onSessionTimeout() {
        // Checked again here because a final result may have arrived while the timer was pending.
        // A timeout returns RESULT_CANCELED with the extra timedOut set to true.
        if (!resultReceived) {
            Log.d("FacialCaptureWorkflow", "Session timed out")

            val intent = Intent()
            intent.putExtra("timedOut", true)

            activity?.setResult(Activity.RESULT_CANCELED, intent)
            activity?.finish()
        }
    }

    override fun deinit() {
        super.deinit()
        // The controller exists only if initializeController found a camera.
        if (::controller.isInitialized) {
            controller.cancel()
        }
    }

    override fun initializeController() {
        val miSnapCamera = cameraMgr.getMiSnapCamera()
        // Without a camera, an SDK state error is reported and no controller, observers or surface
        // are set up. The MIBI block below still runs.
        if (miSnapCamera == null) {
            handleErrorState("RESULT_ERROR_SDK_STATE_ERROR")
        } else {
            val _activity = requireActivity()
            // use the JobSettings [params] that were passed into the Intent when this activity was created:
            val jobSettings = FacialCaptureWorkflowUtils.getJobParams(_activity)
            // create a ViewModel:
            facialCaptureViewModel = ViewModelProvider(_activity).get(
                FacialCaptureViewModel::class.java,
            )
            controller = FacialCaptureController(jobSettings)

            val finalResultEvent = controller.finalResultEvent
            finalResultEvent.observe(
                this,
                Observer { finalResult: FacialCaptureFinalResult ->
                    resultReceived = true
                    sessionTimer.cancel(timeoutRunnable)
                    facialCaptureViewModel.updateReturnIntent(buildReturnIntent(finalResult))
                },
            )
            val analyzedFrameResultEvent = controller.analyzedFrameResultEvent
            analyzedFrameResultEvent.observe(
                this,
                Observer { analyzedFrameResult: FacialCaptureUiResult ->
                    // the session timeout does not run while the user is asked to hold still or smile
                    if (!isHoldingStill(lastUserAction) && isHoldingStill(analyzedFrameResult.userAction)) {
                        sessionTimer.pause(timeoutRunnable)
                    } else if (isHoldingStill(lastUserAction) && !isHoldingStill(analyzedFrameResult.userAction)) {
                        sessionTimer.resume(timeoutRunnable)
                    }

                    lastUserAction = analyzedFrameResult.userAction
                    facialCaptureViewModel.updateAnalyzedFrameResult(analyzedFrameResult)
                },
            )

            // add the Fragment as its own FrameHandler:
            miSnapCamera.addFrameHandler(this)
            // add the actual CameraPreview SurfaceView to the UI:
            val view = view
            // The camera surface is added only when the root view can hold children; otherwise the
            // preview is not shown and an error is logged.
            if (view is ViewGroup) {
                view.addView(cameraMgr.getSurfaceView())
            } else {
                Log.e("FacialCaptureFragment", "Root View is null, not adding Camera SurfaceView")
            }
        }

        // set essential MIBI data:
        try {
            // MibiData is a shared instance; autocapture is recorded as "1" in video mode and "0"
            // otherwise. A JSONException is logged and does not stop initialization.
            MibiData.getInstance()
                .setDocument(camParamsMgr.getRawDocumentType())
                .setAutocapture(if (camParamsMgr.isCurrentModeVideo()) "1" else "0")
                .setMiSnapVersion(getString(R.string.misnap_versionName))
        } catch (e: JSONException) {
            Log.e("FacialCaptureFragment", "Error preparing MibiData", e)
        }
    }

    /**
     * Passes each preview [Frame] to the controller.
     *
     * @param [imageBytes]      full-frame [ByteArray]
     * @param [width]      full-frame width
     * @param [height]     full-frame height
     * @param [colorSpace]     color space of the frame
     * @param [deviceOrientation]     current device orientation
     * @param [cameraRotationDegrees]    the rotation of incoming frames in degrees
     */
    override fun handlePreviewFrame(
        imageBytes: ByteArray,
        width: Int,
        height: Int,
        colorSpace: Int,
        deviceOrientation: Int,
        cameraRotationDegrees: Int,
    ) {
        // pass the [Frame] to the controller:
        if (isAdded) {
            // Frames can arrive after the fragment is detached, when requireActivity would throw.
            // Such frames are dropped.
            val deviceDisplayInfo = createDeviceDisplayInfo(
                requireActivity(),
                deviceOrientation,
                cameraRotationDegrees,
                camParamsMgr.getUseFrontCamera(),
            )
            val frame = Frame(
                imageBytes,
                width,
                height,
                colorSpace,
                deviceDisplayInfo,
            )
            controller.handlePreviewFrame(frame)
        }
    }

    /**
     * Passes a manually captured JPEG frame to the controller.
     *
     * @param [imageBytes]
     * @param [width]
     * @param [height]
     * @param [deviceOrientation]
     * @param [cameraRotationDegrees]
     */
    override fun handleManuallyCapturedFrame(
        imageBytes: ByteArray,
        width: Int,
        height: Int,
        deviceOrientation: Int,
        cameraRotationDegrees: Int,
    ) {
        if (!isAdded) {
            return
        }
        val deviceDisplayInfo = createDeviceDisplayInfo(
            requireActivity(),
            deviceOrientation,
            cameraRotationDegrees,
            camParamsMgr.getUseFrontCamera(),
        )
        // Manual captures are always tagged as ImageFormat.JPEG, while preview frames carry the
        // camera's colorSpace.
        val frame = Frame(
            imageBytes,
            width,
            height,
            ImageFormat.JPEG,
            deviceDisplayInfo,
        )
        controller.handleManuallyCapturedFrame(frame)
    }

    private fun buildReturnIntent(finalResult: FacialCaptureFinalResult): Intent {
        // prepare the MIBI data to include in the Intent:
        // "setMiSnapVersion" was set by initializeController()
        var resultCode: String = "SuccessStillCamera"
        // In video mode, mWarnings is cleared before the MIBI data is built, and the code changes
        // from SuccessStillCamera to SuccessVideo.
        if (camParamsMgr.isCurrentModeVideo()) {
            mWarnings.clear()
            resultCode = "SuccessVideo"
        }
        val jsonMibiData = buildResultMibiData(resultCode, finalResult)

        var jpegBytes = finalResult.finalFrame.imageBytes
        val processor = JPEGProcessor()
        // add MIBI data, then save the JPEG if allowed:
        jpegBytes = processor.addMibiData(jpegBytes, jsonMibiData)
        processor.saveJpegIfAllowed(jpegBytes, false)

        // create the new Intent and add MIBI:
        val result = FacialCaptureResult(
            jpegBytes,
            resultCode,
            finalResult.warnings.map { it.name },
        )
        val data = Intent()
        data.putExtra("FACIAL_CAPTURE_RESULT", result)
        data.putExtra("com.lanlazo.misnap.MIBI_DATA", jsonMibiData)
        return data
    }

    protected fun buildResultMibiData(
        resultCode: String,
        finalResult: FacialCaptureFinalResult,
    ): String {
        // The base MIBI string is kept as a fallback. If getMibiData throws, this string is
        // returned instead of the enriched data.
        val mibiData = super.buildMibiData(resultCode)

        val mibi = MibiData.getInstance()
        // A JSONException here skips only the remaining additions in this block. Whatever was
        // already set on the shared MibiData stays in place.
        try {
            mibi.setSDKVersion(getString(R.string.facialcapture_versionName))
            mibi.addChangedParameters(BaseParamMgr.getChangedValues())

            val warnings = JSONArray()
            // JSONArray.put receives the warning objects themselves, not their names.
            finalResult.warnings.forEach { warnings.put(it) }
            mibi.setWarnings(warnings)

            // MiSnapCaptureMode is added only when the view model recorded an original capture
            // mode.
            facialCaptureViewModel.originalCaptureMode?.let {
                mibi.addParameter("MiSnapCaptureMode", it.toString())
            }
        } catch (e: JSONException) {
            Log.e("FacialCaptureFragment", "Unable to add MIBI data", e)
        }

        var fullMibiData = mibiData
        try {
            fullMibiData = mibi.getMibiData()
        } catch (e: MibiDataException) {
            Log.e("FacialCaptureFragment", "Unable to get MIBI data", e)
        }

        return fullMibiData
    }

    private fun createDeviceDisplayInfo(
        activityContext: Context,
        deviceOrientation: Int,
        cameraRotationDegrees: Int,
        useFrontCamera: Int,
    ): DeviceDisplayInfo {
        // deviceOrientation 1 or 9 counts as landscape, and useFrontCamera 1 as the front camera.
        // Example: orientation 9 with useFrontCamera 1 gives isLandscape true and isFrontCamera
        // true.
        val isLandscape = 1 == deviceOrientation ||
            9 == deviceOrientation
        val isFrontCamera = 1 == useFrontCamera

        // The image rotation combines whether the camera rotation needs a 180-degree flip with the
        // landscape and front-camera flags.
        val imageRotationDegrees =
            JPEGProcessor.getRotationAngle(
                Utils.needToRotateFrameBy180Degrees(cameraRotationDegrees),
                isLandscape,
                isFrontCamera,
            )

        // The screen size in pixels is read from the activity's resources at the time of each
        // frame.
        val metrics = activityContext.resources.displayMetrics

        return DeviceDisplayInfo(
            deviceOrientation,
            cameraRotationDegrees,
            isLandscape,
            isFrontCamera,
            imageRotationDegrees,
            metrics.widthPixels,
            metrics.heightPixels,
        )
    }

    /**
     * HOLD_STILL, SMILE and STOP_SMILE all count as holding still, so moving between any two of
     * them leaves the timer as it is.
     */
    private fun isHoldingStill(action: UserAction): Boolean = action == UserAction.HOLD_STILL || action == UserAction.SMILE || action == UserAction.STOP_SMILE

    companion object
}
