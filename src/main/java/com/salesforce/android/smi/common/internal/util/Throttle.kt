package com.salesforce.android.smi.common.internal.util

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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

    /**
     * Runs its action for each value, one at a time, at least [windowMillis] apart: a call made
     * sooner after the last one waits out the rest of the window, then gives the action's result.
     */
    class Executor<T, R> internal constructor(
        private val windowMillis: Long,
        private val action: suspend (T) -> R,
        private val clock: () -> Long,
    ) {
        private val mutex = Mutex()
        private var lastStarted: Long? = null

        suspend fun execute(value: T): R = mutex.withLock {
            lastStarted?.let { last -> delay((windowMillis - (clock() - last)).coerceAtLeast(0)) }
            lastStarted = clock()
            action(value)
        }
    }

    companion object {
        fun <T, R> create(
            windowMillis: Long,
            action: suspend (T) -> R,
        ): Executor<T, R> = Executor(windowMillis, action, System::currentTimeMillis)

        fun <T> create(
            windowMillis: Long,
            clock: () -> Long = System::currentTimeMillis,
            action: suspend (T) -> Result<Unit>,
        ): Throttle<T> = Throttle(windowMillis, action, clock)
    }
}
