/*
 * Turns one camera Frame into a FaceAnalyzerResult with ML Kit face detection. analyze converts
 * the frame bytes to an InputImage, blocks until the lazily created detector returns faces, and
 * evaluateAnalysis branches on the face count. With one face it runs fill, padding, tilt, eye and
 * smile checks and scales the box to screen coordinates. Each check that fails writes a metric
 * into currentUxp. After every evaluation flushUxp sends that packet as a "FAF" event unless it
 * matches the previous packet. currentUxp and previousUxp carry state from frame to frame, so one
 * instance should be fed frames sequentially.
 */
package com.lanlazo.facialcapture.science.analyzer

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.lanlazo.facialcapture.science.api.DeviceDisplayInfo
import com.lanlazo.facialcapture.science.api.FaceAnalyzerError
import com.lanlazo.facialcapture.science.api.FaceAnalyzerResult
import com.lanlazo.facialcapture.science.api.FaceCheck
import com.lanlazo.facialcapture.science.api.Frame
import com.lanlazo.facialcapture.science.params.FacialCaptureScienceParamMgr
import com.lanlazo.misnap.mibidata.MibiData
import org.json.JSONObject
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class FaceAnalyzer(parameters: JSONObject) {
    private val paramMgr = FacialCaptureScienceParamMgr(parameters)
    /**
     * currentUxp collects metrics for the frame being evaluated, and previousUxp keeps the last
     * flushed packet so a repeat can be suppressed.
     */
    private var currentUxp = JSONObject()
    private var previousUxp = JSONObject()

    /**
     * Replacing the provider only takes effect before the first analyze call, because the lazy
     * detector below is created once on first access.
     */
    internal var faceDetectorProvider: FaceDetectorProvider = FaceDetectorProvider()
    private val faceDetectorLazy = lazy { faceDetectorProvider.createDetector() }

    /**
     * The negative results are sentinels that analyze branches on: -1 means JPEG, which is decoded
     * to a bitmap first, and -2 means an unsupported format, which ends analysis with
     * InvalidImageFormat.
     */
    private fun mapImageFormat(imageFormat: Int): Int {
        return when (imageFormat) {
            ImageFormat.NV21 -> InputImage.IMAGE_FORMAT_NV21
            ImageFormat.JPEG -> -1
            ImageFormat.YV12 -> InputImage.IMAGE_FORMAT_YV12
            else -> -2
        }
    }

    /**
     * Scales the bounding [faceBoxRect] from the frame's coordinates to the screen's coordinates,
     * then flips the box if the front camera is being used.
     */
    private fun scaleFaceBox(
        faceBoxRect: Rect,
        frameSize: Pair<Int, Int>,
        screenSize: Pair<Int, Int>,
        isFrontCamera: Boolean
    ): Rect {
        // compute scale factor
        val scaleX = screenSize.first / frameSize.first.toFloat()
        // Example: an oriented frame of 480x640 on a 1080x1920 screen gives scaleX 2.25 and scaleY
        // 3.0, so left 100 and right 300 become 225 and 675.
        val scaleY = screenSize.second / frameSize.second.toFloat()

        // apply scale factor
        val left = (faceBoxRect.left * scaleX).roundToInt()
        val top = (faceBoxRect.top * scaleY).roundToInt()
        val right = (faceBoxRect.right * scaleX).roundToInt()
        val bottom = (faceBoxRect.bottom * scaleY).roundToInt()

        // flip box if front (selfie) camera is used
        if (isFrontCamera) {
            // Mirrors horizontally and swaps the edges so left stays below right: with a 1080 wide
            // screen, 225..675 becomes 405..855.
            return Rect(screenSize.first - right, top, screenSize.first - left, bottom)
        } else {
            return Rect(left, top, right, bottom)
        }
    }

    private fun getFaceDetector(): FaceDetector {
        return faceDetectorLazy.value
    }

    /**
     * Adjusts the raw frame size according to the input's [rotationAdjustment].
     */
    private fun getOrientedFrameSize(
        frameWidth: Int,
        frameHeight: Int,
        rotationAdjustment: Int
    ): Pair<Int, Int> {
        // ML Kit processes images in an upright orientation. If the input image is rotated, ML Kit
        // will rotate the image to upright orientation, then process the upright image.
        // The results are in the upright image's coordinates, not the input image's raw
        // coordinates. Face Analyzer maps the bounding [Rect] from the results' coordinates
        // into the screen's coordinates.
        // Use the frame's oriented dimensions to calculate the scale factor.
        if (rotationAdjustment == 90 || rotationAdjustment == 270) {
            // A quarter-turn swaps the axes, so a 640x480 buffer with rotation 90 becomes 480x640,
            // matching the upright coordinates ML Kit reports.
            return Pair(frameHeight, frameWidth)
        } else {
            return Pair(frameWidth, frameHeight)
        }
    }

    private fun isSmiling(smileConfidence: Float): Boolean {
        // The parameter is in thousandths, so a minimum of 700 requires a smile probability of at
        // least 0.7.
        return smileConfidence >= paramMgr.getMinSmileConfidence() / 1000f
    }

    private fun isEyesOpen(leftEyeOpenConfidence: Float, rightEyeOpenConfidence: Float): Boolean {
        // The eye threshold is fixed at 0.6 rather than read from paramMgr; on failure only the
        // weaker eye's rounded confidence is recorded.
        val bothEyesOpen = leftEyeOpenConfidence >= 0.6f && rightEyeOpenConfidence >= 0.6f
        if (!bothEyesOpen) {
            val weakestEye = min(leftEyeOpenConfidence, rightEyeOpenConfidence)
            currentUxp.put("FEO", roundConfidence(weakestEye))
        }
        return bothEyesOpen
    }

    private fun isTiltWithinLimit(pitch: Float, yaw: Float, roll: Float): Boolean {
        // The largest absolute Euler angle decides: pitch -12, yaw 5 and roll 3 give 12, which is
        // compared with the max tilt parameter.
        val greatestTilt = max(abs(pitch), max(abs(yaw), abs(roll)))
        val tiltWithinLimit = greatestTilt <= paramMgr.getMaxTilt()
        if (!tiltWithinLimit) {
            currentUxp.put("FMT", roundConfidence(greatestTilt))
        }
        return tiltWithinLimit
    }

    private fun isHorizontalFillSufficient(faceWidth: Int, frameWidth: Int): Boolean {
        // Fill is in thousandths of the oriented frame width: a 240 pixel face in a 480 wide frame
        // gives 500.
        val horizontalFill = (faceWidth / frameWidth.toFloat()) * 1000
        val fillSufficient = horizontalFill >= paramMgr.getMinHorizontalFill()
        if (!fillSufficient) {
            currentUxp.put("FHF", horizontalFill.toInt())
        }
        return fillSufficient
    }

    /**
     * Compares the distance between the face's edges to the min frame padding.
     */
    private fun isPaddingSufficient(faceBoxRect: Rect, frameSize: Pair<Int, Int>): Boolean {
        val minPadding = paramMgr.getMinPadding()
        val edgePaddingDistances = arrayOf(
            faceBoxRect.left,
            faceBoxRect.top,
            frameSize.first - faceBoxRect.right,
            frameSize.second - faceBoxRect.bottom
        )

        // The smallest of the four edge gaps decides; a box reaching past the frame edge gives a
        // negative gap, which is clamped to 0 before comparing and recording.
        val minDistance = edgePaddingDistances.sorted().first().coerceAtLeast(0) // Negative padding counts as 0
        val paddingSufficient = minDistance >= minPadding
        if (!paddingSufficient) {
            currentUxp.put("FMP", minDistance)
        }
        return paddingSufficient
    }

    private fun isSameUxp(uxp1: JSONObject, uxp2: JSONObject): Boolean {
        var testUxp = uxp2
        var referenceUxp = uxp1
        // Packets match only with equal key counts and equal values under every key of uxp1, so
        // differing values or key sets count as a change.
        var areArraysSame = referenceUxp.length() == testUxp.length()
        val keyIterator = uxp1.keys()

        while (areArraysSame && keyIterator.hasNext()) {
            val key = keyIterator.next()
            areArraysSame = areArraysSame && uxp2.has(key) && uxp1.get(key) == uxp2.get(key)
        }

        return areArraysSame
    }

    private fun roundConfidence(value: Float): Float {
        // Rounds to two decimals: 0.456 becomes 45.6, rint gives 46, and the result is 0.46.
        val rounded = Math.rint((value * 100).toDouble()).toFloat() / 100

        // rounded confidences of 0.05 or less are reported as zero
        val floor: Float = if (rounded <= 0.05f) {
             0.0f
        } else {
            rounded
        }
        return floor
    }

    private fun flushUxp() {
        // An empty packet is never sent, and a packet equal to the previous one is skipped, so an
        // unchanged failure reports once.
        if (currentUxp.length() > 0) {
            if (!isSameUxp(currentUxp, previousUxp)) {
                MibiData.getInstance().addUXPEvent("FAF", currentUxp.toString())
            }
        }

        // previousUxp is replaced even when the packet was empty, so a frame with no metrics lets
        // the next identical packet be sent again.
        previousUxp = currentUxp
        currentUxp = JSONObject()
    }

    fun analyze(frame: Frame): FaceAnalyzerResult {
        return try {
            // Returning from inside the when exits analyze without running evaluateAnalysis, so an
            // unsupported format never flushes the packet.
            val inputImage = when (val imageFormat = mapImageFormat(frame.imageFormat)) {
                -2 -> return FaceAnalyzerResult.Error(FaceAnalyzerError.InvalidImageFormat)
                -1 -> {
                    val bitmap =
                        BitmapFactory.decodeByteArray(
                            frame.imageBytes,
                            0,
                            frame.imageBytes.size
                        )
                    InputImage.fromBitmap(
                        bitmap,
                        frame.deviceDisplayInfo.imageRotationAdjustment
                    )
                }

                else -> InputImage.fromByteArray(
                    frame.imageBytes,
                    frame.width,
                    frame.height,
                    frame.deviceDisplayInfo.imageRotationAdjustment,
                    imageFormat
                )
            }
            // Tasks.await blocks the calling thread until detection finishes; a failed task
            // surfaces as ExecutionException and an interrupted wait as InterruptedException.
            return evaluateAnalysis(
                Tasks.await(getFaceDetector().process(inputImage)),
                frame.width,
                frame.height,
                frame.deviceDisplayInfo
            )
        } catch (mlException: MlKitException) {
            Log.e("FacialCaptureAnalyzer", "Unable to analyze frame, ML Kit exception", mlException)
            // The catch order matters: the specific exception types map to distinct
            // FaceAnalyzerError values, and a broader Exception catch placed first would send them
            // all to AnalyzerProcessing.
            FaceAnalyzerResult.Error(FaceAnalyzerError.AnalyzerInitialization)
        } catch (illegalException: IllegalStateException) {
            Log.e(
                "FacialCaptureAnalyzer",
                "Unable to continue, unrecoverable exception",
                illegalException
            )
            // Tasks.await throws IllegalStateException when called on the main thread, which lands
            // here as an initialization error.
            FaceAnalyzerResult.Error(FaceAnalyzerError.AnalyzerInitialization)
        } catch (executionException: ExecutionException) {
            Log.e(
                "FacialCaptureAnalyzer",
                "Unable to analyze frame, ML Kit Task failed",
                executionException
            )
            FaceAnalyzerResult.Error(FaceAnalyzerError.AnalyzerExecution)
        } catch (interruptedException: InterruptedException) {
            Log.e(
                "FacialCaptureAnalyzer",
                "Unable to analyze frame, execution interrupted",
                interruptedException
            )
            FaceAnalyzerResult.Error(FaceAnalyzerError.AnalyzerInterruption)
        } catch (unknownException: Exception) {
            Log.e(
                "FacialCaptureAnalyzer",
                "Unable to analyze frame",
                unknownException
            )
            FaceAnalyzerResult.Error(FaceAnalyzerError.AnalyzerProcessing)
        }
    }

    /**
     * Returns the face analyzer's processed state based on the count of [faces].
     * If exactly one face is detected, the single face checks are performed.
     */
    internal fun evaluateAnalysis(
        faces: List<Face>,
        previewWidth: Int,
        previewHeight: Int,
        deviceDisplayInfo: DeviceDisplayInfo
    ): FaceAnalyzerResult {
        // No faces gives an empty Processed result, one face runs every check, and two or more
        // faces report only presence and the multi-face flag.
        return when (faces.size) {
            0 -> {
                currentUxp.put("FNF", 0)
                FaceAnalyzerResult.Processed()
            }

            1 -> {
                val face = faces.first()
                val faceRect = face.boundingBox
                val pitch = face.headEulerAngleX
                val yaw = face.headEulerAngleY
                val roll = face.headEulerAngleZ

                // Note: MLKit does not return probabilities for the eyes and smile when classification is disabled
                val leftOpenEye = face.leftEyeOpenProbability ?: 0.0f
                val rightOpenEye = face.rightEyeOpenProbability ?: 0.0f
                val smilingProbability = face.smilingProbability ?: 0.0f

                val frameSize = getOrientedFrameSize(
                    previewWidth,
                    previewHeight,
                    deviceDisplayInfo.imageRotationAdjustment
                )
                // IS_FACE_FOUND is always present for one face; each later check appends its
                // FaceCheck only when it passes, so the list order follows the order of the
                // checks.
                val userFacingChecks = mutableListOf(FaceCheck.IS_FACE_FOUND)
                currentUxp.put("FSF", 1)
                // The smile confidence is recorded on every single-face frame, so a one-face
                // packet is never empty.
                currentUxp.put("FSC", roundConfidence(smilingProbability))

                // The face width is measured against the oriented frame width, because the
                // bounding box is in upright coordinates.
                if (isHorizontalFillSufficient(faceRect.width(), frameSize.first)) userFacingChecks.add(
                    FaceCheck.IS_FACE_WITHIN_MIN_FILL
                )
                if (isPaddingSufficient(faceRect, frameSize)) userFacingChecks.add(FaceCheck.IS_FACE_WITHIN_MIN_PADDING)
                if (isTiltWithinLimit(pitch, yaw, roll)) userFacingChecks.add(FaceCheck.IS_FACE_WITHIN_MAX_TILT)
                if (isEyesOpen(leftOpenEye, rightOpenEye)) userFacingChecks.add(
                    FaceCheck.IS_WITH_EYES_OPEN
                )
                if (isSmiling(smilingProbability)) userFacingChecks.add(FaceCheck.IS_SMILING)

                FaceAnalyzerResult.Processed(
                    userFacingChecks,
                    scaleFaceBox(
                        faceRect,
                        frameSize,
                        Pair(
                            deviceDisplayInfo.deviceWidth,
                            deviceDisplayInfo.deviceHeight
                        ),
                        deviceDisplayInfo.useFrontCamera
                    )
                )
            }

            else -> {
                val userFacingChecks =
                    listOf(FaceCheck.IS_FACE_FOUND, FaceCheck.IS_MULTI_FACE_DETECTED)
                // The face count is recorded, so a change from 2 to 3 faces produces a new packet.
                currentUxp.put("FMF", faces.size)
                FaceAnalyzerResult.Processed(userFacingChecks)
            }
        }.also { // flush user experience packet data
            // Runs for every branch, so each evaluated frame flushes exactly once and starts the
            // next frame with an empty packet.
            flushUxp()
        }
    }

    companion object {
    }
}
