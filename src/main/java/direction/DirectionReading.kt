package direction

import android.graphics.Bitmap
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo
import com.jalrador.sdk2.camera.selfie.SelfieError

/**
 * What the selfie processor read from one camera frame: how many faces it saw and, for a single
 * face, which way the head is turned (yaw, positive to the user's left), whether it faces the
 * camera (neither tipped nor tilted), whether the eyes are hidden and whether the picture is
 * blurred. [frame] is the usable picture, given only when one clear face holds the target pose;
 * otherwise [error] says why not.
 */
data class DirectionReading(
    val frame: Frame?,
    val error: SelfieError?,
    val faceCount: Int,
    val yawDegrees: Float,
    val isFacingForward: Boolean,
    val hasObstruction: Boolean,
    val isBlurred: Boolean,
    val brightnessInfo: SelfieBrightnessInfo? = null,
) {
    /** The frame's picture (upright) and the yaw of the face in it. */
    class Frame(val bitmap: Bitmap, val yawDegrees: Float)
}
