package com.lanlazo.facialcapture.controller.action

import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.Frame

/**
 * This ActionStrategy always returns [UserAction.NONE],
 * but holds onto the Frame used in the evaluation
 */
class FrameTrackingAction : ActionStrategy {

    private var lastFrame: Frame? = null
    override fun onFrame(frame: Frame, iqaAnalyzerResult: IqaAnalyzerResult): UserAction {
        // Only the most recent frame is kept; each call overwrites the one stored before.
        lastFrame = frame
        return UserAction.NONE
    }

    override fun getFrame(): Frame? {
        return lastFrame
    }

    /**
     * Clears the stored frame, so getFrame returns null until the next onFrame call.
     */
    override fun reset() {
        lastFrame = null
    }
}
