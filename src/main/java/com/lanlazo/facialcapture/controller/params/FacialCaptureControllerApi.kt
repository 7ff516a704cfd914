package com.lanlazo.facialcapture.controller.params

/**
 * Defines the supported parameters of the FacialCapture API
 */
class FacialCaptureControllerApi {
    /**
     * These strings are the keys FacialCaptureControllerParamMgr looks up in the job settings
     * JSON; renaming one changes the accepted setting name.
     */
    companion object {
        /**
         * [AutoCaptureTrigger] camera frame capture trigger
         */
        const val FacialCaptureAutoCaptureTrigger = "FacialCaptureAutoCaptureTrigger"

        /**
         * List<IqaCheck>
         */
        const val FacialCaptureRequiredIqaChecks = "FacialCaptureRequiredIqaChecks"

        /**
         * Int delay between successful Iqa Checks and fired automatic capture event
         */
        const val FacialCaptureTriggerDelay = "FacialCaptureTriggerDelay"
    }
}
