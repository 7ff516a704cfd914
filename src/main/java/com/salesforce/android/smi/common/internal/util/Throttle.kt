package com.salesforce.android.smi.common.internal.util

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Passes a value on to its action at most once per [windowMillis]: a value emitted sooner after
 * the last one passed on is dropped, so rapid repeats collapse into the first.
 */
class Throttle<T> private constructor(
    private val windowMillis: Long,
    private val action: suspend (T) -> Result<Unit>,
    private val clock: () -> Long,
) {
    private var lastPassed: Long? = null

    /** Runs the action in [scope] unless the value falls inside the window; returns the job, or null when dropped. */
    fun emit(scope: CoroutineScope, value: T): Job? {
        val now = clock()
        synchronized(this) {
            val last = lastPassed
            if (last != null && now - last < windowMillis) return null
            lastPassed = now
        }
        return scope.launch { action(value) }
    }

    companion object {
        fun <T> create(
            windowMillis: Long,
            clock: () -> Long = System::currentTimeMillis,
            action: suspend (T) -> Result<Unit>,
        ): Throttle<T> = Throttle(windowMillis, action, clock)
    }
}
