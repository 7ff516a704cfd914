package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.geometry.Offset

/**
 * A class that keeps track of the transformation state of a pointer event during touch interactions.
 * The `TransformGestureState` tracks various properties like zoom level, rotation, offset position,
 * and whether a touch slop has been crossed for touch events.
 *
 * @param touchSlop The minimum distance threshold that indicates an intentional gesture.
 * @param shouldConsume A flag to determine whether the touch event should be consumed or not.
 * @param panZoomLock If set to `true`, this flag locks the pan and zoom transformations to avoid accidental adjustments.
 * @property rotation The current rotation angle (in degrees) applied during the transformation.
 * @property zoom The current zoom level applied during the transformation.
 * @property pan The current pan (translation) offset applied during the transformation.
 * @property pastTouchSlop Whether the gesture has crossed the `touchSlop` threshold.
 * @property lockedToPanZoom Whether the pan and zoom transformations are currently locked.
 */
internal data class TransformGestureState(
    val touchSlop: Float,
    val shouldConsume: Boolean,
    val panZoomLock: Boolean,
    var rotation: Float = 0f,
    var zoom: Float = 1f,
    var pan: Offset = Offset.Zero,
    var pastTouchSlop: Boolean = false,
    var lockedToPanZoom: Boolean = false,
)
