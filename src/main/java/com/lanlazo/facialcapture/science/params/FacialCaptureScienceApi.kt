package com.lanlazo.facialcapture.science.params

/**
 * Each constant is a job-settings key name, not a value. FacialCaptureScienceParamMgr looks up
 * each key with its bounds and default from FacialCaptureScienceApiConstants.
 */
class FacialCaptureScienceApi {
    companion object {
        //The max tilt of the face allowed during Facial Capture
        const val FacialCaptureMaxTilt = "FacialCaptureMaxTilt"

        //The minimum padding of the frame required to take a Facial Capture photo
        const val FacialCaptureMinPadding = "FacialCaptureMinPadding"

        //The minimum face-fill horizontal alignment.
        const val FacialCaptureMinHorizontalFill = "FacialCaptureMinHorizontalFill"

        //The threshold at which the human Subject is considered to be smiling, if their confidence of smiling is above this value.
        const val FacialCaptureMinSmileConfidence = "FacialCaptureMinSmileConfidence"
    }
}
