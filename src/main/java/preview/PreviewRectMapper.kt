package preview

import android.graphics.Rect
import com.jalrador.sdk2.camera.CameraFrame

/**
 * Maps the guide drawn on the preview onto a camera frame. The preview shows the frame upright, so
 * the guide is taken as a share of the preview, laid on the upright frame and turned back into
 * the frame's own (unrotated) coordinates.
 */
object PreviewRectMapper {

    /** The guide in the frame's coordinates, or null while the preview has no size. */
    fun map(rects: RectPair, frame: CameraFrame): Rect? {
        val preview = rects.previewRect
        if (preview.width() <= 0 || preview.height() <= 0) return null
        val sideways = frame.rotation % 180 != 0
        val uprightWidth = if (sideways) frame.height else frame.width
        val uprightHeight = if (sideways) frame.width else frame.height
        val upright = Rect(
            (rects.rect.left - preview.left) * uprightWidth / preview.width(),
            (rects.rect.top - preview.top) * uprightHeight / preview.height(),
            (rects.rect.right - preview.left) * uprightWidth / preview.width(),
            (rects.rect.bottom - preview.top) * uprightHeight / preview.height(),
        )
        return rotate(upright, uprightWidth, uprightHeight, 360 - frame.rotation)
    }

    /** A rect of the frame's coordinates in the upright frame's (as ML Kit gives its boxes). */
    fun toUpright(rect: Rect, frame: CameraFrame): Rect = rotate(rect, frame.width, frame.height, frame.rotation)

    /** Turns [rect] of a [width] x [height] image clockwise by [degrees] (a multiple of 90). */
    private fun rotate(rect: Rect, width: Int, height: Int, degrees: Int): Rect = when ((degrees % 360 + 360) % 360) {
        90 -> Rect(height - rect.bottom, rect.left, height - rect.top, rect.right)
        180 -> Rect(width - rect.right, height - rect.bottom, width - rect.left, height - rect.top)
        270 -> Rect(rect.top, width - rect.right, rect.bottom, width - rect.left)
        else -> Rect(rect)
    }
}
