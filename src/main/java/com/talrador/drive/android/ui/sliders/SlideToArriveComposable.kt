package com.talrador.drive.android.ui.sliders

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drives the drag gesture of a slide-to-arrive control. Each gesture waits for a press, then adds
 * horizontal movement to dragOffsetPx, clamped to 0..maxDragPx. It calls onSlideComplete when the
 * offset crosses the threshold fraction and resets both states when the drag ends.
 */
private suspend fun PointerInputScope.slideToArriveGestures(
    dragOffsetPx: MutableFloatState,
    isCompleted: MutableState<Boolean>,
    maxDragPx: Float,
    slideCompletionThreshold: Float,
    onSlideComplete: () -> Unit
) {
    awaitEachGesture {
        // Wait for the first down event then consume it
        val down = awaitFirstDown()
        down.consume()
        // Call drag horizontally
        horizontalDrag(down.id) { change ->
            val newOffset = (dragOffsetPx.floatValue + change.positionChange().x).coerceIn(0f, maxDragPx)
            dragOffsetPx.floatValue = newOffset
            change.consume()
            // isCompleted limits the callback to once per drag. For example, with maxDragPx 300
            // and threshold 0.8, it fires at offset 240.
            if (!isCompleted.value && newOffset >= maxDragPx * slideCompletionThreshold) {
                isCompleted.value = true
                onSlideComplete()
            }
        }
        // Reset initial state
        dragOffsetPx.floatValue = 0f
        isCompleted.value = false
    }
}
