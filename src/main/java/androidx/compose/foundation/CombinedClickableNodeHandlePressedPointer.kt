/*
 * Forwards a press to the node's press-interaction handling within the gesture scope, only while
 * the node is enabled.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

internal suspend fun CombinedClickableNode.handlePressedPointer(pressGestureScope: PressGestureScope, pressPosition: Offset) {
    if (enabled) {
        with(pressGestureScope) {
            handlePressInteraction(pressPosition)
        }
    }
}
