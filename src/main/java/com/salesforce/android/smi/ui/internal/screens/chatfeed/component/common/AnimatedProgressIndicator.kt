/*
 * Draws a looping two-ring loading spinner. One infinite transition drives two start angles over
 * the same duration. The outer angle rises from 0 to 360 and the inner one falls from 360 to 0, so
 * the rings turn in opposite directions and restart together. Two canvases of different sizes are
 * stacked at the center of one box, and each draws a single stroked arc whose colour comes from
 * the chat feed branding.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun AnimatedProgressIndicator(animationDuration: Int = 2500) {
    // Both angle animations hang off this one transition, so they share a clock and stay in phase
    // cycle after cycle.
    val infiniteTransition = rememberInfiniteTransition(label = "PROGRESS_INDICATOR")
    val branding = MaterialTheme.branding.chatFeed
    // Linear easing with Restart gives a constant speed. With the default 2500 ms, the start angle
    // is 180 degrees at 1250 ms. The snap from 360 back to 0 is not visible because both values
    // mean the same angle.
    val outerArc by
    infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
        infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "PROGRESS_INDICATOR",
    )
    // Counting down from 360 makes the inner ring spin the opposite way. At 625 ms of a 2500 ms
    // cycle its start angle is 270 degrees.
    val innerArc by
    infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec =
        infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "PROGRESS_INDICATOR",
    )

    // Centering both canvases in one box puts the smaller inner ring inside the larger outer one.
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
        // A 270-degree sweep leaves a 90-degree gap that makes the rotation visible. The stroke
        // width of 8 is in pixels, not dp.
        Canvas(
            modifier =
            Modifier
                .size(SMIDimens.SMIDimensSmall.spacing32)
                .padding(SMIDimens.SMIDimensMedium.spacing2),
            onDraw = {
                drawArc(
                    color = branding.progressIndicatorIconOuter,
                    startAngle = outerArc,
                    sweepAngle = 270f,
                    useCenter = false,
                    style =
                    Stroke(
                        width = 8f,
                        cap = StrokeCap.Butt,
                    ),
                )
            },
        )
        // This ring is half a circle, drawn in the inner branding colour.
        Canvas(
            modifier =
            Modifier
                .size(SMIDimens.SMIDimensSmall.spacing20)
                .padding(SMIDimens.SMIDimensMedium.spacing2),
            onDraw = {
                drawArc(
                    color = branding.progressIndicatorIconInner,
                    startAngle = innerArc,
                    sweepAngle = 180f,
                    useCenter = false,
                    style =
                    Stroke(
                        width = 8f,
                        cap = StrokeCap.Butt,
                    ),
                )
            },
        )
    }
}
