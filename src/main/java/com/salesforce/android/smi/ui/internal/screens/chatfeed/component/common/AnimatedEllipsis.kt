/*
 * Draws a row of three same-colored dots whose opacity pulses endlessly, with each dot's cycle
 * starting later than the previous one's. AnimatedEllipsis only chooses the shared size, color and
 * timing and how far each dot is delayed. AnimatedDot keeps its own alpha target and animation, so
 * the dots run independently once started.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp,
    durationMillis: Int,
    startAlpha: Float = 1f,
    endAlpha: Float = 0.4f,
    initialStartOffset: StartOffset = StartOffset(0)
) {
    val targetAlpha = remember { mutableFloatStateOf(startAlpha) }
    // Each leg is one tween of durationMillis, and Reverse sends it back the other way, so with
    // the default 500 ms a dot fades from 1 to 0.4 and back in 1000 ms; initialStartOffset only
    // delays the first leg.
    val dotAlphaAnimated by animateFloatAsState(
        targetValue = targetAlpha.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis
            ),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = initialStartOffset
        ),
        label = "TypingIndicatorAnimation",
    )
    // Switching the target once starts the reversing alpha animation between startAlpha and endAlpha.
    LaunchedEffect(Unit) { targetAlpha.floatValue = endAlpha }
    // The padding is applied inside the size, so the circle, which fills the smaller side of the
    // canvas by default, has a diameter of size minus twice spacing2.
    Canvas(
        modifier = modifier
            .size(size)
            .padding(SMIDimens.SMIDimensMedium.spacing2)
    ) {
        drawCircle(
            color = color.copy(alpha = dotAlphaAnimated),
        )
    }
}

@Composable
fun AnimatedEllipsis(
    size: Dp = SMIDimens.SMIDimensMedium.spacing8,
    color: Color = MaterialTheme.colorScheme.onSurface,
    durationMillis: Int = 500
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(0)
        )

        // With the default 500 ms duration this dot starts 250 ms late, halfway through the first
        // dot's fade.
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(durationMillis / 2)
        )

        // A delay of one full duration puts this dot exactly opposite the first one: it starts
        // fading as the first one starts brightening.
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(durationMillis)
        )
    }
}
