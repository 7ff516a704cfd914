package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlin.math.PI
import kotlin.math.abs

/**
 * Marks only moved pointers as consumed, so other handlers that check consumption skip this
 * motion. With shouldConsume false, events pass through untouched.
 */
private fun consumePointerChangesIfAllowed(
    transformState: TransformGestureState,
    event: PointerEvent,
) {
    if (!transformState.shouldConsume) {
        return
    }

    event.changes.forEach { pointerInputChange: androidx.compose.ui.input.pointer.PointerInputChange ->
        if (pointerInputChange.positionChanged()) {
            pointerInputChange.consume()
        }
    }
}

private fun updateTouchSlopCheck(
    event: PointerEvent,
    transformState: TransformGestureState,
) {
    val touchSlopVelocityStart: Float =
        event.calculateCentroidSize(
            useCurrent = false,
        )
    // Turns the accumulated zoom into pixels at the pointer spread. Zoom 1.2 with a centroid size
    // of 100 px gives 0.2 × 100 = 20 px, which is then compared with touchSlop.
    val zoomMotion: Float = abs(1 - transformState.zoom) * touchSlopVelocityStart
    // Turns degrees into arc length at the same radius. 10° at 100 px gives 10 × π × 100 / 180 ≈
    // 17.5 px. With one pointer the centroid size is 0, so only pan can pass the slop.
    val rotationMotion: Float = abs(transformState.rotation * PI.toFloat() * touchSlopVelocityStart / 180f)
    val panMotion: Float = transformState.pan.getDistance()

    if (zoomMotion > transformState.touchSlop ||
        rotationMotion > transformState.touchSlop ||
        panMotion > transformState.touchSlop
    ) {
        // This flag stays true for the rest of the gesture, because the accumulation only runs
        // while it is false.
        transformState.pastTouchSlop = true
        // Rotation is locked out only if rotation was still under the slop when the threshold was
        // crossed.
        transformState.lockedToPanZoom = transformState.panZoomLock && rotationMotion < transformState.touchSlop
    }
}

private fun applyPanZoom(
    transformState: TransformGestureState,
    event: PointerEvent,
    change: TransformDiffState,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    // Nothing is reported before the slop is crossed. The crossing event is reported, because the
    // slop check runs first.
    if (transformState.pastTouchSlop) {
        val centroid: Offset =
            event.calculateCentroid(
                useCurrent = false,
            )
        val rotation: Float = if (transformState.lockedToPanZoom) 0f else change.rotationChange
        // No-op changes skip the callback but are still consumed below.
        val shouldProceed: Boolean =
            rotation != 0f ||
                change.zoomChange != 1f ||
                change.panChange != Offset.Zero

        if (shouldProceed) {
            onGesture(
                centroid,
                change.panChange,
                change.zoomChange,
                rotation,
            )
        }
        consumePointerChangesIfAllowed(transformState, event)
    }
}

private fun applyTouchSlopCheck(
    transformState: TransformGestureState,
    event: PointerEvent,
    change: TransformDiffState,
) {
    if (!transformState.pastTouchSlop) {
        transformState.zoom = transformState.zoom * change.zoomChange
        transformState.rotation = transformState.rotation + change.rotationChange
        transformState.pan = transformState.pan + change.panChange
        updateTouchSlopCheck(event, transformState)
    }
}

/**
 * Each gesture gets a fresh TransformGestureState, so slop totals reset per gesture. The gesture ends
 * when every pointer is up, when any change is already consumed, or when the predicate rejects an
 * event.
 */
suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    predicate: (PointerEvent) -> Boolean = { true },
    shouldConsume: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    awaitEachGesture {
        val transformState =
            TransformGestureState(
                viewConfiguration.touchSlop,
                shouldConsume,
                panZoomLock,
            )
        // The gesture starts even if a child consumed the down. Later consumed changes still end
        // it.
        awaitFirstDown(requireUnconsumed = false)

        do {
            val event: PointerEvent = awaitPointerEvent()
            // One consumed change from any pointer ends the whole gesture.
            val pointerConsumed: Boolean = event.changes.any { it.isConsumed }
            val condition: Boolean = !pointerConsumed && predicate(event)

            if (condition) {
                val change = TransformDiffState(event)

                // This must run before applyPanZoom so the event that crosses the slop is
                // delivered.
                applyTouchSlopCheck(transformState, event, change)
                applyPanZoom(transformState, event, change, onGesture)

                val allPointersReleased: Boolean = event.changes.none { it.pressed }
                if (allPointersReleased) break
            } else {
                // The gesture was consumed elsewhere or rejected by the predicate
                break
            }
        } while (true)
    }
}

/**
 * Drops the press indication. remember keeps one interaction source across recompositions.
 */
fun Modifier.subtleClickable(onClick: () -> Unit): Modifier =
    composed {
        val interactionSource = remember { MutableInteractionSource() }

        this.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
    }

fun Modifier.visible(
    isVisible: Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = conditionalModifier(
    condition = { isVisible },
    visible = visible,
)

/**
 * Conditionally applies a given function to a [Modifier] instance.
 *
 * This function checks a given condition and applies a provided function to the receiver [Modifier]
 * if the condition is met. If the condition is false, a size modifier based on the theme dimensions
 * is applied instead.
 *
 * @param condition A lambda function that returns `true` if the modifier should be applied, `false` otherwise.
 * @param visible A function that takes a [Modifier] instance and returns a modified version of it.
 * @return A [Modifier] instance with the applied function if the condition is met, otherwise the size modifier.
 */
fun Modifier.conditionalModifier(
    condition: () -> Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = this.then(
    if (condition()) visible(Modifier) else Modifier.size(SMIDimens.SMIDimensBorder.borderWidth1),
)
