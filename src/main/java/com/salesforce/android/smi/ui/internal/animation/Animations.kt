package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * Shared enter and exit transitions.
 */
object Animations {

    /** Slide in from the right with X offset. */
    fun enterFromRight(durationMillis: Int): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(durationMillis = durationMillis),
            initialOffsetX = { it }
        )

    /** Slide out to the right with X offset. */
    fun exitToRight(durationMillis: Int): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = durationMillis),
            targetOffsetX = { it }
        )

    /** Fade in after a delay of half the duration. */
    fun fadeIn(durationMillis: Int = 200): EnterTransition =
        androidx.compose.animation.fadeIn(
            animationSpec = tween(durationMillis = durationMillis, delayMillis = durationMillis / 2)
        )

    /** Fade out without delay. */
    fun fadeOut(durationMillis: Int = 100): ExitTransition =
        androidx.compose.animation.fadeOut(
            animationSpec = tween(durationMillis = durationMillis)
        )

}
