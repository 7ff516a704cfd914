package com.lanlazo.facialcapture.controller

import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult
import com.lanlazo.facialcapture.controller.api.IqaAnalyzerResult.FrameQuality
import com.lanlazo.facialcapture.controller.api.IqaCheck
import com.lanlazo.facialcapture.science.api.FaceAnalyzerResult
import com.lanlazo.facialcapture.science.api.FaceCheck

/**
 * Judges one analyzed frame against the job's image-quality checks: the frame is good when every
 * check passes; each failed check asks the user for its action, in the checks' rank order.
 */
internal class IqaEvaluator(
    private val result: FaceAnalyzerResult.Processed,
    private val iqaChecks: List<IqaCheck>,
) {
    fun evaluate(): IqaAnalyzerResult {
        val failed = iqaChecks.filterNot { passes(it) }.map { it.toUserAction() }
        return IqaAnalyzerResult(
            if (failed.isEmpty()) FrameQuality.FRAME_GOOD else FrameQuality.FRAME_BAD,
            failed,
            FaceCheck.IS_SMILING in result.faceChecks,
        )
    }

    private fun passes(check: IqaCheck): Boolean {
        val faceChecks = result.faceChecks
        return when (check) {
            IqaCheck.FACE_PRESENT -> FaceCheck.IS_FACE_FOUND in faceChecks
            IqaCheck.SINGLE_FACE -> FaceCheck.IS_MULTI_FACE_DETECTED !in faceChecks
            IqaCheck.STRAIGHT_FACE -> FaceCheck.IS_FACE_WITHIN_MAX_TILT in faceChecks
            IqaCheck.FACE_CLOSE_ENOUGH -> FaceCheck.IS_FACE_WITHIN_MIN_FILL in faceChecks
            IqaCheck.FACE_WITHIN_BOUNDS -> FaceCheck.IS_FACE_WITHIN_MIN_PADDING in faceChecks
            IqaCheck.EYES_OPEN -> FaceCheck.IS_WITH_EYES_OPEN in faceChecks
        }
    }
}
