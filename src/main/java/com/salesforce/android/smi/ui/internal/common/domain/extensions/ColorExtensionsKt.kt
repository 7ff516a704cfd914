package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Get the tint color for this painter: [Color.Unspecified] for a [BitmapPainter], [color] otherwise.
 *
 * @param color - Tint color.
 */
internal fun Painter.tintable(color: Color): Color = when (this) {
    is BitmapPainter -> Color.Unspecified
    else -> color
}

/**
 * Get this color as tint for [painter], see [tintable].
 */
internal fun Color.tintFor(painter: Painter): Color = painter.tintable(this)
