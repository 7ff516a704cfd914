package com.jalrador.sdk2.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrador.sdk2.camera.selfie.SelfieError
import direction.DirectionReading
import kotlin.math.abs

/**
 * Reads the user's face from the selfie camera's frames with ML Kit's face detector: one
 * [DirectionReading] per frame. A frame is handed on only when it shows exactly one clear face
 * (eyes visible, not blurred, facing the camera, inside the face guide) turned the way of the
 * target pose.
 */
class SelfieProcessor {

    /** The pose the step waits for; a face turned another way gives [SelfieError.IncorrectPose]. */
    enum class TargetPose { Center, Left, Right }

    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
    )

    @Volatile private var enabled = true
    @Volatile private var targetPose = TargetPose.Center
    @Volatile private var guide: Pair<Rect, Rect>? = null

    fun setRects(rect: Rect, previewRect: Rect) {
        guide = Rect(rect) to Rect(previewRect)
    }

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun setTargetPose(pose: TargetPose) {
        targetPose = pose
    }

    fun processImage(image: Image, rotation: Int): DirectionReading = process(image.toBitmap(rotation))

    fun processImageProxy(imageProxy: ImageProxy): DirectionReading =
        process(imageProxy.image?.toBitmap(imageProxy.imageInfo.rotationDegrees))

    private fun process(bitmap: Bitmap?): DirectionReading {
        if (!enabled || bitmap == null) return DirectionReading(null, null, 0, 0f, false, false, false)
        val faces = try {
            Tasks.await(detector.process(InputImage.fromBitmap(bitmap, 0)))
        } catch (e: Exception) {
            return DirectionReading(null, SelfieError.FaceDetectionUnsupported, 0, 0f, false, false, false)
        }
        val face = faces.singleOrNull()
            ?: return DirectionReading(null, if (faces.isEmpty()) SelfieError.FaceNotCentered else SelfieError.Other, faces.size, 0f, false, false, false)
        val yaw = face.headEulerAngleY
        val facingForward = abs(face.headEulerAngleX) <= FACING_DEGREES && abs(face.headEulerAngleZ) <= FACING_DEGREES
        val obstructed = listOf(face.leftEyeOpenProbability, face.rightEyeOpenProbability).any { it != null && it < EYES_VISIBLE }
        val blurred = isBlurred(bitmap, face.boundingBox)
        val error = when {
            !isCentered(face, bitmap) -> SelfieError.FaceNotCentered
            obstructed || blurred || !facingForward -> SelfieError.Other
            poseOfYaw(yaw) != targetPose -> SelfieError.IncorrectPose
            else -> null
        }
        val frame = if (error == null) DirectionReading.Frame(bitmap, yaw) else null
        return DirectionReading(frame, error, 1, yaw, facingForward, obstructed, blurred)
    }

    /** The face's centre lies inside the guide, the guide taken as a share of the preview. */
    private fun isCentered(face: Face, bitmap: Bitmap): Boolean {
        val (rect, preview) = guide ?: return true
        if (preview.width() <= 0 || preview.height() <= 0) return true
        val x = face.boundingBox.exactCenterX() / bitmap.width
        val y = face.boundingBox.exactCenterY() / bitmap.height
        return x >= (rect.left - preview.left).toFloat() / preview.width() &&
            x <= (rect.right - preview.left).toFloat() / preview.width() &&
            y >= (rect.top - preview.top).toFloat() / preview.height() &&
            y <= (rect.bottom - preview.top).toFloat() / preview.height()
    }

    /** Sharpness as the variance of the luminance's Laplacian over the face, on a small grid. */
    private fun isBlurred(bitmap: Bitmap, box: Rect): Boolean {
        val area = Rect(box).apply { if (!intersect(0, 0, bitmap.width, bitmap.height)) return true }
        val step = maxOf(1, minOf(area.width(), area.height()) / GRID)
        val columns = area.width() / step
        val rows = area.height() / step
        if (columns < 3 || rows < 3) return true
        val luma = Array(rows) { r ->
            FloatArray(columns) { c ->
                val p = bitmap.getPixel(area.left + c * step, area.top + r * step)
                0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)
            }
        }
        val values = ArrayList<Float>()
        for (r in 1 until rows - 1) for (c in 1 until columns - 1) {
            values += luma[r - 1][c] + luma[r + 1][c] + luma[r][c - 1] + luma[r][c + 1] - 4 * luma[r][c]
        }
        val mean = values.average()
        return values.sumOf { (it - mean) * (it - mean) } / values.size < BLUR_VARIANCE
    }

    companion object {
        private const val FACING_DEGREES = 20f
        private const val EYES_VISIBLE = 0.3f
        private const val GRID = 64
        private const val BLUR_VARIANCE = 20.0
        private const val POSE_YAW_DEGREES = 10f

        /** The pose a head turned by [yaw] degrees holds (positive: to the user's left). */
        fun poseOfYaw(yaw: Float): TargetPose = when {
            yaw > POSE_YAW_DEGREES -> TargetPose.Left
            yaw < -POSE_YAW_DEGREES -> TargetPose.Right
            else -> TargetPose.Center
        }
    }
}
