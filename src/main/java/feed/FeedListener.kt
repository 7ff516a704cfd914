package feed

import android.graphics.Rect

/**
 * Told where the face guide sits on the camera preview: [rect] is the guide and [previewRect] the
 * preview it is drawn on, both in the preview's coordinates.
 */
interface FeedListener {
    fun onRects(rect: Rect, previewRect: Rect)
}
