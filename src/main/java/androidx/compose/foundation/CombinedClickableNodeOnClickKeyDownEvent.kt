/*
 * Waits the platform long-press timeout, then invokes the optional long-click callback.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

internal suspend fun CombinedClickableNode.awaitLongPressAndInvoke() {
    val timeout = currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
    // Cancelling the coroutine during this delay skips the callback.
    delay(timeout)
    onLongClick?.invoke()
}
