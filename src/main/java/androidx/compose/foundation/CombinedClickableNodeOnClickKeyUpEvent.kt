/*
 * Waits out the double-tap window for a key, then reports a single click.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

internal suspend fun CombinedClickableNode.awaitKeyUpAndInvoke(keyCode: Long) {
    val doubleTapTimeout = currentValueOf(LocalViewConfiguration).doubleTapTimeoutMillis
    // Minimum time before a second key press counts as a double tap.
    val doubleTapMinTime = 40L
    delay(doubleTapMinTime)
    // After the minimum gap, a later press of this key may count as a double tap.
    doubleKeyClickStates[keyCode]?.doubleTapMinTimeMillisElapsed = true
    // Total wait equals the timeout: with 300 ms, this waits 260 ms after the first 40.
    delay(doubleTapTimeout - doubleTapMinTime)
    onClick()
}
