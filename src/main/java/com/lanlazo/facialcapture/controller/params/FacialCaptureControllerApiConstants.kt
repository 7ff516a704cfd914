/*
 * Holds the controller's fixed settings: trigger delay default, bounds and smile default, which
 * read as milliseconds by the name of the key they feed, plus the ranked default IQA check list.
 */
package com.lanlazo.facialcapture.controller.params

import com.lanlazo.facialcapture.controller.api.IqaCheck

/**
 * Constants for the Controller API
 */
object FacialCaptureControllerApiConstants {

    const val TRIGGER_DELAY_DEFAULT = 3_000
    const val TRIGGER_DELAY_LOWER_BOUND = 0
    const val TRIGGER_DELAY_UPPER_BOUND = 90_000
    const val SMILE_TRIGGER_DELAY_DEFAULT = 1_500

    @JvmStatic
    val DEFAULT_RANKED_IQA_CHECKS: List<IqaCheck> = listOf(
        IqaCheck.FACE_PRESENT,
        IqaCheck.SINGLE_FACE,
        IqaCheck.STRAIGHT_FACE,
        IqaCheck.FACE_CLOSE_ENOUGH,
        IqaCheck.FACE_WITHIN_BOUNDS
    )
}
