/*
 * Repeatedly fades the start button container out (alpha 1 to 0 over 500 ms), with 3 s between
 * fades, until the given scope is no longer active. Both label texts go to each new animation
 * listener.
 */
package com.talrador.drive.android.app.views.activeroute

import android.view.animation.AlphaAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.talrador.drive.android.app.views.ActiveRouteView

private suspend fun ActiveRouteView.setCommittedCapacityStartButton(
    startButtonText: String?,
    text2: String?,
    scope: CoroutineScope
) {
    if (!scope.isActive) {
        return
    }
    delay(3000L)
    while (true) {
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            setAnimationListener(createTextAnimationListener(startButtonText.orEmpty(), text2.orEmpty(), binding.ccStartButtonDisabledText))
            duration = 500L
        }
        binding.startButtonDisabledContent.startAnimation(alphaAnimation)
        // This check comes after the start, so once the loop is entered at least one fade always
        // runs.
        if (!scope.isActive) {
            break
        }
        delay(3000L)
    }
}
