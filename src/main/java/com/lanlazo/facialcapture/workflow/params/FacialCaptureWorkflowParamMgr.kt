package com.lanlazo.facialcapture.workflow.params

import com.lanlazo.facialcapture.controller.api.AutoCaptureTrigger
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerParamMgr
import com.lanlazo.facialcapture.workflow.api.ManualReviewBackButtonBehavior
import com.lanlazo.misnap.params.BaseParamMgr
import com.lanlazo.misnap.params.CameraParamMgr
import org.json.JSONObject

/**
 * Reads workflow settings from the job settings JSON. Camera and controller managers built from
 * the same JSON supply defaults that depend on capture mode and trigger.
 */
class FacialCaptureWorkflowParamMgr(jobSettings: JSONObject) : BaseParamMgr(jobSettings) {
    private val cameraParamMgr = CameraParamMgr(jobSettings)
    private val controllerParamMgr = FacialCaptureControllerParamMgr(jobSettings)

    /**
     * Gets the amount of time to delay text to speech in milliseconds.
     */
    fun getMessageDelay(): Int {
        return getIntInRange(
            FacialCaptureWorkflowApi.FacialCaptureWorkflowMessageDelay,
            FacialCaptureWorkflowApiConstants.MESSAGE_DELAY_LOWER_BOUND,
            FacialCaptureWorkflowApiConstants.MESSAGE_DELAY_UPPER_BOUND,
            FacialCaptureWorkflowApiConstants.MESSAGE_DELAY_DEFAULT,
        )
    }

    /**
     * Gets the style of countdown timer in IQA_ONLY auto mode.
     */
    fun getCountdownTimerStyle(): Int {
        // The range passed starts at PULSE (-2), so INFINITY (-1) and NONE (0) fit. NONE is the
        // default.
        return getIntInRange(
            FacialCaptureWorkflowApi.FacialCaptureCountdownTimerStyle,
            FacialCaptureWorkflowApiConstants.COUNTDOWN_TIMER_STYLE_PULSE,
            Integer.MAX_VALUE,
            FacialCaptureWorkflowApiConstants.COUNTDOWN_TIMER_STYLE_NONE,
        )
    }

    /**
     * Gets the behavior of the back button on the manual review screen.
     */
    fun getManualReviewBackButtonBehavior(): ManualReviewBackButtonBehavior {
        // A missing key, a JSON null or a name matching no enum constant all give RETRY_SESSION.
        // valueOf is case-sensitive, so "retry_session" falls back too.
        return if (params.has(FacialCaptureWorkflowApi.FacialCaptureManualReviewBackButtonBehavior)) {
            val behaviorString: String
            try {
                behaviorString =
                    params.getString(FacialCaptureWorkflowApi.FacialCaptureManualReviewBackButtonBehavior)
                ManualReviewBackButtonBehavior.valueOf(behaviorString)
            } catch (e: Exception) {
                putDefault(
                    FacialCaptureWorkflowApi.FacialCaptureManualReviewBackButtonBehavior,
                    ManualReviewBackButtonBehavior.RETRY_SESSION.name,
                )
                ManualReviewBackButtonBehavior.RETRY_SESSION
            }
        } else {
            ManualReviewBackButtonBehavior.RETRY_SESSION
        }
    }

    /**
     * Gets the duration to provide a capture before the user receives the failed result within the
     * workflow.
     */
    fun getTimeoutDelay(): Int {
        return getIntInRange(
            FacialCaptureWorkflowApi.FacialCaptureWorkflowTimeout,
            FacialCaptureWorkflowApiConstants.SESSION_TIMEOUT_LOWER_BOUND,
            FacialCaptureWorkflowApiConstants.SESSION_TIMEOUT_UPPER_BOUND,
            FacialCaptureWorkflowApiConstants.SESSION_TIMEOUT_DEFAULT,
        )
    }

    /**
     * Gets whether the workflow should show the facial capture close dialog.
     */
    fun shouldShowCloseDialog(): Boolean {
        return getBoolean(
            FacialCaptureWorkflowApi.FacialCaptureCloseDialogShown,
            true
        )
    }

    /**
     * Gets whether the workflow should show the countdown timer during capture (shown by default
     * only in IQA_ONLY auto mode).
     */
    fun shouldShowCountdownTimer(): Boolean {
        // The default follows the controller's trigger: true only for IQA_ONLY. Other triggers
        // hide the timer unless the key is set.
        val defaultValue = controllerParamMgr.autoCaptureTrigger == AutoCaptureTrigger.IQA_ONLY

        return getBoolean(
            FacialCaptureWorkflowApi.FacialCaptureWorkflowShowCountdownTimer,
            defaultValue
        )
    }

    /**
     * Gets whether the workflow should show the manual review screen following capture.
     */
    fun shouldShowManualReviewScreen(): Boolean {
        // Review is shown by default only when the camera is not in video mode. An explicit key
        // overrides this either way.
        return getBoolean(
            FacialCaptureWorkflowApi.FacialCaptureWorkflowShowManualReviewScreen,
            !cameraParamMgr.isCurrentModeVideo
        )
    }

    /**
     * Gets whether the workflow should show the tutorial screen.
     */
    fun shouldShowTutorialScreen(): Boolean {
        return getBoolean(
            FacialCaptureWorkflowApi.FacialCaptureWorkflowShowTutorialScreen,
            true
        )
    }
}
