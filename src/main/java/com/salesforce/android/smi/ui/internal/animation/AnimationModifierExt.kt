/*
 * Paints a moving diagonal shimmer behind a composable. An infinite transition drives a horizontal
 * offset, and on each frame a linear gradient of one color at several alphas is drawn at that
 * offset, clipped to the shape.
 */
package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Applies an animated shimmer gradient background built from the given color and shape.
 */

fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(
        SMIDimens.SMIDimensLarge.spacing16
    ),
    gradientScale: List<Float> = listOf(1.0f, 0.5f, 0.3f, 0.5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    shimmerWidth: Int = 500,
    shimmerAngle: Float = 45f,
    durationMillis: Int = 1000
): Modifier {
    return this.composed {
        val transition = rememberInfiniteTransition(label = "ShimmerEffectAnimation")
        // Runs linearly from 0 to shimmerWidth + durationMillis in durationMillis ms. With the
        // defaults this is 0 to 1500 in one second, so the band's start runs from -500 to 1000,
        // and Restart snaps it back each cycle.
        val translateAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = (shimmerWidth + durationMillis).toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                repeatMode = repeatMode
            ),
            label = "ShimmerEffectAnimation",
        )
        // Each gradientScale entry replaces the color's alpha, so the defaults dip from opaque to
        // 0.3 in the middle. At t = 750 the gradient runs from (250, 0) to (750, 45) px.
        background(
            brush = Brush.linearGradient(
                colors = gradientScale.map { color.copy(alpha = it) },
                start = Offset(translateAnimation - shimmerWidth, 0f),
                end = Offset(translateAnimation, shimmerAngle)
            ),
            shape = shape,
        )
    }
}
