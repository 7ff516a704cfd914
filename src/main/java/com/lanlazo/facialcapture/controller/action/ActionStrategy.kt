package com.lanlazo.facialcapture.controller.action

import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.Frame

/**
 * What the capture controller does with each analyzed frame: the strategy answers with the action
 * the user is asked for, and NONE once it holds the frame to capture.
 */
interface ActionStrategy {
    fun onFrame(frame: Frame, iqaAnalyzerResult: IqaAnalyzerResult): UserAction

    /**
     * The frame chosen for capture, if the strategy keeps one.
     */
    fun getFrame(): Frame? = null

    /**
     * Forgets what the strategy kept, for a new capture attempt.
     */
    fun reset() {}
}
