package com.lanlazo.facialcapture.uxp

/**
 * Each constant is a short code used as a UXP event key or value. The codes must stay distinct, or
 * two events could not be told apart.
 */
class FacialCaptureUxpConstants {
    companion object {
        // Controller triggers
        const val FACIAL_CAPTURE_UXP_CONTROLLER_RESULTS = "FCR" // FacialCaptureController result
        const val FACIAL_CAPTURE_UXP_CONTROLLER_USER_ACTION = "FUA" // Suggested user action
        const val FACIAL_CAPTURE_UXP_ANALYZED_FRAME = "FAF" // Analyzer processed the frame
        const val FACIAL_CAPTURE_UXP_FINAL_FRAME = "FFF" // The final frame to be returned to the caller
        const val FACIAL_CAPTURE_UXP_CAPTURE_RETAKE = "FRE" // Need to retake the photo

        // Initialization Errors
        const val FACIAL_CAPTURE_UXP_ANALYZER_INITIALIZATION_ERROR = "FNE" // The Frame Analyzer could not be initialized

        // Analysis Errors
        const val FACIAL_CAPTURE_UXP_ANALYZER_PROCESSING_ERROR = "FPE" // An error occurred during frame processing
        const val FACIAL_CAPTURE_UXP_ANALYZER_INTERRUPTION_ERROR = "FTE" // The Frame Analyzer execution was interrupted
        const val FACIAL_CAPTURE_UXP_INVALID_IMAGE_ERROR = "FIE" // The incoming image is invalid
        const val FACIAL_CAPTURE_UXP_ANALYZER_EXECUTION_ERROR = "FEE" // An unspecified error occurred when running the analyzer

        // Facial Detection Errors
        const val FACIAL_CAPTURE_UXP_FACE_NOT_FOUND = "FNF" // No face was found in the incoming frame
        const val FACIAL_CAPTURE_UXP_MULTIPLE_FACES = "FMF" // Multiple faces were detected in the incoming frame
        /**
         * FSF is a positive result grouped with the detection errors; only FNF and FMF mean
         * failure here.
         */
        const val FACIAL_CAPTURE_UXP_SINGLE_FACE_FOUND = "FSF" // Exactly one face was detected in the incoming frame

        // Frame acceptance status for IQA
        const val FACIAL_CAPTURE_UXP_FRAME_IQA_STATUS = "FIS" // Frame IQA status
        /**
         * IQA_GOOD and IQA_BAD are values carried under the FIS key, not keys of their own.
         */
        const val FACIAL_CAPTURE_UXP_FRAME_IQA_STATUS_GOOD = "IQA_GOOD" // IQA has determined frame acceptance is good
        const val FACIAL_CAPTURE_UXP_FRAME_IQA_STATUS_BAD = "IQA_BAD" // IQA has determined frame acceptance is bad

        // Subject Triggers
        const val FACIAL_CAPTURE_UXP_TRIGGER_TYPE = "FTT" // Subject trigger for the suggested action
        /**
         * IQA_ONLY, SMILE and MANUAL are values of the FTT key, and IQA_ONLY is the default.
         */
        const val FACIAL_CAPTURE_UXP_AUTO_CAPTURE_TRIGGER_DEFAULT =
            "IQA_ONLY" // Use Image Quality Analysis to determine a frame's capture
        const val FACIAL_CAPTURE_UXP_AUTO_CAPTURE_TRIGGER_SMILE = "SMILE" // Use a smile as a trigger for frame capture
        const val FACIAL_CAPTURE_UXP_MANUAL_CAPTURE_TRIGGER =
            "MANUAL" // Use the user tapping the screen as a trigger for frame capture

        // Quality-specific scores, when available and appropriate
        const val FACIAL_CAPTURE_UXP_MAX_TILT = "FMT"
        const val FACIAL_CAPTURE_UXP_MIN_PADDING = "FMP"
        const val FACIAL_CAPTURE_UXP_MIN_HORIZONTAL_FILL = "FHF"
        const val FACIAL_CAPTURE_UXP_EYES_OPEN = "FEO"
        const val FACIAL_CAPTURE_UXP_SMILE = "FSC"
    }
}
