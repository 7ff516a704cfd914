package com.lanlazo.facialcapture.workflow.params

/**
 * Key names for job settings read by FacialCaptureWorkflowParamMgr. Each value equals its
 * constant's name. Changing a string breaks settings already written under the old key, even if
 * the constant keeps its name.
 */
class FacialCaptureWorkflowApi {
    /**
     * Constants in a companion object compile to static fields on the outer class, so Java callers
     * can use them directly.
     */
    companion object {
        /**
         * Boolean to enable or disable the facial capture close dialog.
         */
        const val FacialCaptureCloseDialogShown = "FacialCaptureCloseDialogShown"

        /**
         * Integer to set the style of countdown timer in IQA_ONLY auto mode.
         */
        const val FacialCaptureCountdownTimerStyle = "FacialCaptureCountdownTimerStyle"

        /**
         * String to set the behavior of the back button on the manual review screen.
         */
        const val FacialCaptureManualReviewBackButtonBehavior = "FacialCaptureManualReviewBackButtonBehavior"

        /**
         * Integer to set the amount of time to delay text to speech in milliseconds.
         */
        const val FacialCaptureWorkflowMessageDelay = "FacialCaptureWorkflowMessageDelay"

        /**
         * Boolean to enable or disable showing the countdown timer if using IQA_ONLY auto mode.
         */
        const val FacialCaptureWorkflowShowCountdownTimer = "FacialCaptureWorkflowShowCountdownTimer"

        /**
         * Boolean to enable or disable showing the manual review screen.
         */
        const val FacialCaptureWorkflowShowManualReviewScreen = "FacialCaptureWorkflowShowManualReviewScreen"

        /**
         * Boolean to enable or disable showing the tutorial screen.
         */
        const val FacialCaptureWorkflowShowTutorialScreen = "FacialCaptureWorkflowShowTutorialScreen"

        /**
         * Duration to provide a capture before the user receives the failed result within the workflow.
         */
        const val FacialCaptureWorkflowTimeout = "FacialCaptureWorkflowTimeout"

        /**
         * Intent extra key for the facial capture result.
         */
        const val FACIAL_CAPTURE_RESULT: String = "FACIAL_CAPTURE_RESULT"
    }
}
