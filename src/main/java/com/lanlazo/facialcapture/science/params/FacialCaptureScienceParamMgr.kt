package com.lanlazo.facialcapture.science.params

import com.lanlazo.misnap.params.BaseParamMgr

import org.json.JSONObject

/**
 * A class for accessing [FacialCaptureScienceApi] parameters with suitable defaults.
 *
 * @param   [jobSettings]			[JSONObject] used to specify the current Job Settings
 */
class FacialCaptureScienceParamMgr(
    jobSettings: JSONObject,
) : BaseParamMgr(jobSettings) {
    /**
     * Int parameter for FacialCaptureMaxTilt.
     */
    fun getMaxTilt(): Int = getIntInRange(
        FacialCaptureScienceApi.FacialCaptureMaxTilt,
        FacialCaptureScienceApiConstants.MAX_TILT_LOWER_BOUND,
        FacialCaptureScienceApiConstants.MAX_TILT_UPPER_BOUND,
        FacialCaptureScienceApiConstants.MAX_TILT_DEFAULT,
    )

    /**
     * Int parameter for FacialCaptureMinPadding.
     */
    fun getMinPadding(): Int = getIntInRange(
        FacialCaptureScienceApi.FacialCaptureMinPadding,
        FacialCaptureScienceApiConstants.MIN_PADDING_LOWER_BOUND,
        FacialCaptureScienceApiConstants.MIN_PADDING_UPPER_BOUND,
        FacialCaptureScienceApiConstants.MIN_PADDING_DEFAULT,
    )

    /**
     * Int parameter for FacialCaptureMinHorizontalFill.
     */
    fun getMinHorizontalFill(): Int = getIntInRange(
        FacialCaptureScienceApi.FacialCaptureMinHorizontalFill,
        FacialCaptureScienceApiConstants.MIN_HORIZONTAL_FILL_LOWER_BOUND,
        FacialCaptureScienceApiConstants.MIN_HORIZONTAL_FILL_UPPER_BOUND,
        FacialCaptureScienceApiConstants.MIN_HORIZONTAL_FILL_DEFAULT,
    )

    /**
     * Int parameter for FacialCaptureMinSmileConfidence.
     */
    fun getMinSmileConfidence(): Int = getIntInRange(
        FacialCaptureScienceApi.FacialCaptureMinSmileConfidence,
        FacialCaptureScienceApiConstants.MIN_SMILE_CONFIDENCE_LOWER_BOUND,
        FacialCaptureScienceApiConstants.MIN_SMILE_CONFIDENCE_UPPER_BOUND,
        FacialCaptureScienceApiConstants.MIN_SMILE_CONFIDENCE_DEFAULT,
    )
}
