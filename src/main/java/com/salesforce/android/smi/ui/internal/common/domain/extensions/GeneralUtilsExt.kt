/*
 * Small helpers: initials from a name, a minimum-duration wrapper for suspend blocks, and turning
 * a flow into a MutableStateFlow fed within a scope.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal fun String.Companion.emptyName() = ""

internal fun String.initialsOf(): String {
    // Dropping empty pieces collapses repeated spaces, so "mary  ann smith" gives MS, one word
    // gives one letter and a blank string gives an empty string.
    val names = trim().split(' ').filter { it.isNotEmpty() }
    val firstNameInitials = if (names.isNotEmpty()) {
        names.first().first().toString().uppercase(Locale.ROOT)
    } else {
        ""
    }
    val lastNameInitials =
        if (names.size > 1) {
            names.last().first().toString().uppercase(Locale.ROOT)
        } else {
            ""
        }
    return firstNameInitials + lastNameInitials
}

// Runs the block and then waits until at least minimumDuration has passed since the start.
internal suspend fun <T> minimumWait(minimumDuration: Long, block: suspend () -> T): T {
    val startTime = CurrentTime.INSTANCE.currentTimeMillis()
    val blockResult = block()
    val timeElapsed = CurrentTime.INSTANCE.currentTimeMillis() - startTime
    // The clamp keeps the delay between zero and minimumDuration, so a block slower than the
    // minimum adds no wait.
    val remainingDelay = (minimumDuration - timeElapsed).coerceIn(0, minimumDuration)
    delay(remainingDelay)
    return blockResult
}

internal fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    val state = MutableStateFlow(initialValue)
    // Later upstream values overwrite whatever was written to the returned state.
    scope.launch { collect(state) }
    return state
}
