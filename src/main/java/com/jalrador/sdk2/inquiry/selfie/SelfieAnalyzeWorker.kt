/*
 * Turns each reading from the selfie direction feed into an analysis update for the target pose,
 * on the default dispatcher. A reading with a frame either matches the pose, giving success after
 * an optional capture, or gets an IncorrectPose error scored by scorePose. A frameless reading
 * reports its own error, except FaceDetectionUnsupported, which is dropped after a pause until it
 * has been seen six times, counted in per-instance state.
 */
package com.jalrador.sdk2.inquiry.selfie

import files.FrameProcessor
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo
import com.jalrador.sdk2.camera.selfie.SelfieError
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import direction.DirectionReading

internal class SelfieAnalyzeWorker(
    private val selfieDirectionFeed: SelfieDirectionFeed,
    private val pose: Selfie.Pose,
    private val captureOnPoseDetected: Boolean,
    private val sdkFilesManager: FrameProcessor,
) : Worker<SelfieAnalyzeWorker.AnalysisUpdate> {

    companion object

    interface Factory2 {
        fun create(
            pose: Selfie.Pose,
            captureOnPoseDetected: Boolean,
        ): SelfieAnalyzeWorker
    }

    /**
     * Nothing resets this, so readings of other kinds in between do not restart the count.
     */
    private var attempts: Int = 0

    override fun run(): Flow<AnalysisUpdate> {
        // Decouples the feed from the analysis, so the feed can emit while a reading is still
        // being analyzed or delayed.
        return selfieDirectionFeed
            .buffer(1)
            .mapNotNull { reading ->
                val frame = reading.frame

                if (frame != null) {
                    val detected = poseOf(frame)

                    if (detected == pose) {
                        if (captureOnPoseDetected) {
                            val captureResult = captureSelfie(frame, sdkFilesManager)
                            // A failed capture becomes a Failure update instead of being thrown
                            // out of the flow; getOrThrow only runs once the result is known to
                            // hold a value.
                            captureResult.exceptionOrNull()?.let { AnalysisUpdate.Failure(it) }
                                ?: AnalysisUpdate.Success(captureResult.getOrThrow(), 1f, reading.brightnessInfo)
                        } else {
                            // Without capture the success carries no selfie, only full progress
                            // and brightness.
                            AnalysisUpdate.Success(null, 1f, reading.brightnessInfo)
                        }
                    } else {
                        AnalysisUpdate.ErrorUpdate(
                            error = SelfieError.IncorrectPose,
                            poseScore = scorePose(reading, pose),
                            brightnessInfo = reading.brightnessInfo,
                        )
                    }
                } else if (reading.error != SelfieError.FaceDetectionUnsupported) {
                    // A missing frame whose reading carries no error is reported as Other.
                    AnalysisUpdate.ErrorUpdate(
                        error = reading.error ?: SelfieError.Other,
                        poseScore = scorePose(reading, pose),
                        brightnessInfo = reading.brightnessInfo,
                    )
                } else {
                    // Retry a few times before reporting face detection as unsupported
                    if (++attempts >= 6) {
                        // Because of the pre-increment, the first five unsupported readings are
                        // dropped, and the sixth and every later one is emitted with a zero score.
                        AnalysisUpdate.ErrorUpdate(
                            error = SelfieError.FaceDetectionUnsupported,
                            poseScore = 0f,
                            brightnessInfo = reading.brightnessInfo,
                        )
                    } else {
                        // Returning null makes mapNotNull emit nothing, so five dropped readings
                        // add at least 2.5 s before the first report.
                        delay(500)
                        null
                    }
                }
            }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Returns a 0..1 score for how close the current reading is to satisfying [targetPose].
     *
     * Readings without exactly one face score 0.
     * For center: no obstruction and no blur adds 0.33, facing forward adds 0.17, and head yaw adds up
     * to 0.50, the full amount up to 10° of absolute yaw, falling linearly to 0 at 100°.
     * For left and right: 0 if obstructed, blurred or not facing forward; otherwise how close the yaw
     * is to +15° (left) or -15° (right).
     */
    private fun scorePose(reading: DirectionReading, targetPose: Selfie.Pose): Float {
        if (reading.faceCount != 1) return 0f

        return when (targetPose) {
            Selfie.Pose.Center -> {
                val noObstruction = if (!reading.hasObstruction && !reading.isBlurred) 0.33f else 0f
                val facingForward = if (reading.isFacingForward) 0.17f else 0f
                // 1 up to 10° of absolute yaw, falling linearly to 0 at 100°
                val yawScore =
                    1f - ((abs(reading.yawDegrees) - 10f) / 90f).coerceIn(0f, 1f)
                // The parts sum to at most 1; a clear, forward-facing reading at 55° yaw gives
                // 0.33 + 0.17 + 0.5 × 0.5 = 0.75.
                noObstruction + facingForward + yawScore * 0.50f
            }

            Selfie.Pose.Left -> {
                val noObstruction = !reading.hasObstruction && !reading.isBlurred
                val facingForward = reading.isFacingForward
                if (!noObstruction || !facingForward) {
                    0f
                } else {
                    val targetYaw = 15f
                    // Yaw 7.5° gives 1 − 0.5 = 0.5; yaw 0°, or 30° and beyond, gives 0 after the
                    // clamp to 1.
                    1f - min(abs((targetYaw - reading.yawDegrees) / targetYaw), 1f)
                }
            }

            Selfie.Pose.Right -> {
                val noObstruction = !reading.hasObstruction && !reading.isBlurred
                val facingForward = reading.isFacingForward
                if (!noObstruction || !facingForward) {
                    0f
                } else {
                    val targetYaw = -15f
                    // Mirrors the left case: yaw −7.5° gives 0.5, and yaw 0°, or −30° and beyond,
                    // gives 0.
                    1f - min(abs((targetYaw - reading.yawDegrees) / targetYaw), 1f)
                }
            }
        }
    }

    /**
     * Only pose and the capture flag are compared, so a new instance with the same pair keeps the
     * running worker, and its attempts count, instead of restarting it.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is SelfieAnalyzeWorker &&
            otherWorker.pose == pose &&
            otherWorker.captureOnPoseDetected == captureOnPoseDetected

    sealed class AnalysisUpdate {
        /** Emitted when analysis completes successfully. */
        class Success(
            val selfie: Selfie?,
            val progress: Float,
            val brightnessInfo: SelfieBrightnessInfo?,
        ) : AnalysisUpdate()

        /**
         * poseScore is 0 when the reading has other than one face or face detection is
         * unsupported.
         */
        class ErrorUpdate(
            val error: SelfieError,
            val poseScore: Float,
            val brightnessInfo: SelfieBrightnessInfo?,
        ) : AnalysisUpdate()

        /**
         * Carries the exception from a failed selfie capture.
         */
        class Failure(val error: Throwable) : AnalysisUpdate()
    }
}
