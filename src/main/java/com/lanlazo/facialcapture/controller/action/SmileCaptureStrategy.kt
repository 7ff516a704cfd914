package com.lanlazo.facialcapture.controller.action

import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.Frame

/**
 * The smile trigger: the user is asked to smile, then to stop smiling; the first frame without
 * the smile after it is the one captured (a live face that followed both prompts).
 */
class SmileCaptureStrategy : ActionStrategy {

    private var smiled = false
    private var capturedFrame: Frame? = null

    override fun onFrame(frame: Frame, iqaAnalyzerResult: IqaAnalyzerResult): UserAction {
        if (capturedFrame != null) {
            return UserAction.NONE
        }
        if (!smiled) {
            smiled = iqaAnalyzerResult.smiling
            return if (smiled) UserAction.STOP_SMILE else UserAction.SMILE
        }
        if (iqaAnalyzerResult.smiling) {
            return UserAction.STOP_SMILE
        }
        capturedFrame = frame
        return UserAction.NONE
    }

    override fun getFrame(): Frame? = capturedFrame

    override fun reset() {
        smiled = false
        capturedFrame = null
    }
}
