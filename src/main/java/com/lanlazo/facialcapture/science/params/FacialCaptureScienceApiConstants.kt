package com.lanlazo.facialcapture.science.params

/**
 * Internal [FacialCaptureScienceApi] constants.
 */
object FacialCaptureScienceApiConstants {
    //The max tilt of the face allowed during Facial Capture.

    const val MAX_TILT_DEFAULT = 18

    //The minimum allowed value of FacialCaptureMaxTilt

    const val MAX_TILT_LOWER_BOUND = 0

    //The maximum allowed value of FacialCaptureMaxTilt

    const val MAX_TILT_UPPER_BOUND = 18

    //The minimum padding of the frame required to take a Facial Capture photo

    const val MIN_PADDING_DEFAULT = 25

    //The minimum allowed lower bound of FacialCaptureMinPadding

    const val MIN_PADDING_LOWER_BOUND = 0

    //The maximum allowed upper bound of FacialCaptureMinPadding

    const val MIN_PADDING_UPPER_BOUND = 90

    //The minimum required width of the face relative to its detection frame required to take a Facial Capture frame

    const val MIN_FACE_WIDTH_ON_FRAME = .5f

    //The minimum face-fill horizontal alignment.

    const val MIN_HORIZONTAL_FILL_DEFAULT = 500

    //The minimum allowed lower bound of FacialCaptureMinHorizontalFill

    const val MIN_HORIZONTAL_FILL_LOWER_BOUND = 0

    //The maximum allowed upper bound of FacialCaptureMinHorizontalFill

    const val MIN_HORIZONTAL_FILL_UPPER_BOUND = 1000

    //The minimum confidence both eyes need to be considered open
    const val MIN_EYES_OPEN_CONFIDENCE_THRESHOLD = 0.6f

    //The threshold at which the human Subject is considered to be smiling, if their confidence of smiling is above this value.

    const val MIN_SMILE_CONFIDENCE_DEFAULT = 600

    //The minimum allowed lower bound of FacialCaptureMinSmileConfidence

    const val MIN_SMILE_CONFIDENCE_LOWER_BOUND = 0

    //The maximum allowed upper bound of FacialCaptureMinSmileConfidence

    const val MIN_SMILE_CONFIDENCE_UPPER_BOUND = 1000
}
