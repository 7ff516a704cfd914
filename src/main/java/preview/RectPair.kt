package preview

import android.graphics.Rect

/**
 * The detection guide [rect] and the camera preview [previewRect] it is drawn on, both in the
 * preview's coordinates.
 */
data class RectPair(val rect: Rect, val previewRect: Rect)
