package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * A class that represents the difference in transformation between two consecutive touch events.
 * The `TransformDiffState` tracks the change in zoom, rotation, and pan (translation) of
 * the transformation between two states.
 *
 * @property zoomChange The change in zoom level between two consecutive touch events.
 * @property rotationChange The change in rotation angle (in degrees) between two consecutive touch events.
 * @property panChange The change in pan (translation) offset between two consecutive touch events.
 */
internal data class TransformDiffState(
    val zoomChange: Float,
    val rotationChange: Float,
    val panChange: Offset,
) {
    /**
     * Secondary constructor for creating a `TransformDiffState` object based on a `PointerEvent`.
     * It calculates the zoom, rotation, and pan changes using the provided `PointerEvent`'s position data.
     *
     * @param event The `PointerEvent` containing the current touch event data.
     */
    constructor(event: PointerEvent) : this(
        event.calculateZoom(),
        event.calculateRotation(),
        event.calculatePan(),
    )
}
