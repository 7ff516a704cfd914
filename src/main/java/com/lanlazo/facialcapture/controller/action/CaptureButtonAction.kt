package com.lanlazo.facialcapture.controller.action

import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.Frame

/**
 * This ActionStrategy represents the manual capture button action:
 * - Never stores frames
 * - Always returns a UserAction that requests capture
 */
class CaptureButtonAction(): ActionStrategy {
    /**
     * Both arguments are ignored, so every evaluated frame yields a capture request regardless of
     * IQA results.
     */
    override fun onFrame(frame: Frame, iqaAnalyzerResult: IqaAnalyzerResult): UserAction {
        return UserAction.PRESS_CAPTURE_BUTTON
    }
}
